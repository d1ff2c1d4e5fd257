// Stand-in for the ad SDK's template cache location: under the app's cache directory.
package com.bytedance.sdk.component.adexpress.template.cache;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.io.File;

public class CacheDirs {
    public static File getRootDir() {
        Context context = SdkContext.getContext();
        return context == null ? null : context.getCacheDir();
    }
}
