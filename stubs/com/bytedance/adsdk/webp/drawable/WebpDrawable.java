// Stand-in for the ad SDK's animated WebP drawable: shows the image's first frame, decoded by the platform.
package com.bytedance.adsdk.webp.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.nio.ByteBuffer;

public class WebpDrawable extends BitmapDrawable {
    public WebpDrawable(Bitmap bitmap) {
        super(Resources.getSystem(), bitmap);
    }

    public static WebpDrawable create(ByteBuffer buffer) {
        byte[] data = new byte[buffer.remaining()];
        buffer.duplicate().get(data);
        return new WebpDrawable(BitmapFactory.decodeByteArray(data, 0, data.length));
    }

    /** Whether the bytes start with a RIFF container holding WebP data. */
    public static boolean canDecode(byte[] data) {
        return data != null && data.length >= 12
                && data[0] == 'R' && data[1] == 'I' && data[2] == 'F' && data[3] == 'F'
                && data[8] == 'W' && data[9] == 'E' && data[10] == 'B' && data[11] == 'P';
    }
}
