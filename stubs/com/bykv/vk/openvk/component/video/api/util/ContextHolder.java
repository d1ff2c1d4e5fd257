// Stand-in for the video cache's context holder: keeps the application context it is given.
package com.bykv.vk.openvk.component.video.api.util;

import android.content.Context;

public class ContextHolder {
    private static Context context;

    public static void init(Context value) {
        if (value != null) {
            context = value.getApplicationContext() != null ? value.getApplicationContext() : value;
        }
    }
}
