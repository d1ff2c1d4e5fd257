/*
 * Result holder pairing either raw bytes or a decoded bitmap with a status code; the constructor
 * used decides which one is set, and the other stays null.
 */
package com.bytedance.sdk.openadsdk.core.v.d;

import android.graphics.Bitmap;

public class hc {
    public byte[] bytes;
    public Bitmap bitmap;
    public int statusCode;

    public hc(byte[] bytes, int statusCode) {
        this.bytes = bytes;
        this.statusCode = statusCode;
    }

    public hc(Bitmap bitmap, int statusCode) {
        this.bitmap = bitmap;
        this.statusCode = statusCode;
    }
}
