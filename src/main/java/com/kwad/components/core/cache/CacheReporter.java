/*
 * Shows cache strategy messages in develop mode. reportConfig builds a message from the policy's
 * strategy index and hands it to report, which passes it with the app context to ab.N only when
 * isDevelopMode and l_2.Br().AA() both hold.
 */
package com.kwad.components.core.cache;

import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.l_2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ab;

import app.download.core.StringHelper;

/**
 * report local cache strategy in develop mode.
 */
public final class CacheReporter {

    public static void report(String message) {
        if (!isDevelopMode()) return;
        if (l_2.Br().AA()) {
            ab.N(ServiceProvider.getContext(), message);
        }
    }

    public static void reportConfig(CachePolicy policy) {
        final int cacheStrategy = policy.getCacheStrategy();
        // Fixed prefix plus the integer index; for strategy 2 the text ends in "2".
        final String message = StringHelper.getString("") + cacheStrategy;
        report(message);
    }

    public static boolean isDevelopMode() {
        DevelopMangerComponents mangerComponents = com.kwad.sdk.components.ComponentsManager.get(DevelopMangerComponents.class);
        return false;
    }
}
