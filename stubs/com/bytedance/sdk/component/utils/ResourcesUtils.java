// Stand-in for the ad SDK's resource helper: the context's own resources.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.res.Resources;

public class ResourcesUtils {
    public static Resources getResources(Context context) {
        return context.getResources();
    }
}
