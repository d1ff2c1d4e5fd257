// Stand-in for the ad SDK's template manager: its context is the SDK's own context holder's.
package com.bytedance.sdk.component.adexpress.template.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.SdkContext;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final ContextProvider contextProvider = new ContextProvider();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public ContextProvider getContextProvider() {
        return contextProvider;
    }

    public static class ContextProvider {
        public Context getContext() {
            return SdkContext.getContext();
        }
    }
}
