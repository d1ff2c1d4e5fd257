// Stand-in for the ad SDK's holder of its own resources: the SDK ships no separate resources here, so it holds the host context's once one is set
package com.kwad.sdk.context;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceHost {
    private static final ResourceHost INSTANCE = new ResourceHost();
    private Context context;

    private ResourceHost() {
    }

    public static ResourceHost getInstance() {
        return INSTANCE;
    }

    public void init(Context hostContext) {
        context = hostContext == null ? null : hostContext.getApplicationContext();
    }

    public boolean isReady() {
        return context != null;
    }

    public Resources getResources() {
        return context == null ? null : context.getResources();
    }

    public ClassLoader getClassLoader() {
        return context == null ? ResourceHost.class.getClassLoader() : context.getClassLoader();
    }
}
