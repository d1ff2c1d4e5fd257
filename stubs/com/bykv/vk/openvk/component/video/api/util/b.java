// Stand-in for the video SDK's logger: writes a tag and its values to the platform log.
package com.bykv.vk.openvk.component.video.api.util;

import android.util.Log;

import java.util.Arrays;

public class b {
    public static void d(String tag, Object[] values) {
        Log.d(tag, Arrays.toString(values));
    }
}
