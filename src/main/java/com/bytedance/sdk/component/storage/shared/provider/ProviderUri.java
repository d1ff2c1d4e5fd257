/*
 * Holds the provider authority and the base uri built from it, first from a StringHelper value and
 * then from the app's package name once a context exists.
 */
package com.bytedance.sdk.component.storage.shared.provider;

import android.content.Context;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class ProviderUri {
    public static String authority = StringHelper.getString("");
    public static String baseUri;

    static {
        baseUri = UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(StringHelper.getString("")), authority, "");

        refreshAuthority();
    }

    /**
     * Leaves both fields unchanged while there is no context.
     */
    public static void refreshAuthority() {
        Context context = ProviderStore.getContext();
        if (context != null) {
            authority = context.getPackageName();
            baseUri = UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(StringHelper.getString("")), authority, "");
        }
    }
}
