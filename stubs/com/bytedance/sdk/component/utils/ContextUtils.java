// Stand-in for the ad SDK's context helper: reads a named string-array resource of the app.
package com.bytedance.sdk.component.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

public class ContextUtils {
    public static ArrayList<String> getStringList(Context context, String name) {
        ArrayList<String> list = new ArrayList<>();
        if (context == null || name == null || name.isEmpty()) {
            return list;
        }
        int id = context.getResources().getIdentifier(name, "array", context.getPackageName());
        if (id != 0) {
            list.addAll(Arrays.asList(context.getResources().getStringArray(id)));
        }
        return list;
    }
}
