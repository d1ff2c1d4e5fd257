/*
 * Bitmap transformation that crops images to a circle through BitmapTransforms.circleCrop.
 */
package app.download.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class IdentityBitmapTransform extends BitmapTransformation {
    /**
     * Every instance writes the same ID_BYTES into the cache digest, all instances are equal and
     * share one hashCode, so caches treat any two as the same transformation.
     */
    public static final byte[] ID_BYTES = StringHelper.getString("").getBytes(CacheKey2.CHARSET);
    public static final String ID = StringHelper.getString("");

    @Override
    public Bitmap transformBitmap(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapTransforms.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IdentityBitmapTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
