/*
 * Looks up Android resource ids by name; each of the three wrappers passes its own resource type
 * marker to lookupResourceId. The Resources object and package name are cached in static fields on
 * the first call, so later calls keep using the first context's values even when given a different
 * context.
 */
package com.bytedance.adsdk.ugeno.parse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import app.download.core.StringHelper;

public final class ResourceUtils {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static String packageName;//包名
    public static Resources resources;//本地资源

    public static int getResourceId(Context context, String resourceName) {
        return lookupResourceId(context, resourceName, StringHelper.getString(""));
    }

    public static int getResourceId2(Context context, String resourceName) {
        return lookupResourceId(context, resourceName, StringHelper.getString(""));
    }

    public static int getResourceIdByName(Context context, String resourceName) {
        return lookupResourceId(context, resourceName, StringHelper.getString(""));
    }

    /**
     * Returns 0 when no resource of that name and type exists, since getIdentifier reports a
     * missing resource that way.
     */
    public static int lookupResourceId(Context context, String resourceName, String defType) {

        if (resources == null) {
            resources = context.getResources();
        }
        return resources.getIdentifier(resourceName, defType, getPackageName(context));
    }

    public static String getPackageName(Context context) {
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        return packageName;
    }
}
