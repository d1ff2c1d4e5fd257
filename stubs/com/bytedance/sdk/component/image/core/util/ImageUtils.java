// Stand-in for the ad SDK image loader: checks on image bytes.
package com.bytedance.sdk.component.image.core.util;

import android.graphics.BitmapFactory;

public class ImageUtils {
    public static boolean isGif(byte[] data) {
        return data != null && data.length > 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F';
    }

    public static boolean canDecode(byte[] data) {
        if (data == null || data.length == 0) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }
}
