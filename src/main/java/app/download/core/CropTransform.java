/*
 * Resizes bitmaps by handing the pool, bitmap and target size to BitmapTransforms.fitInside, and
 * identifies itself to caching through a fixed byte key. Every instance compares equal to every
 * other and shares one hash, so any two instances count as the same transformation.
 */
package app.download.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CropTransform extends BitmapTransformation {
   public static final String transformId = StringHelper.getString("");
   public static final byte[] idBytes;

   @Override
   public void updateDigest(@NonNull MessageDigest messageDigest) {
      // Only these fixed bytes go into the digest, so the cache key is the same for every
      // instance.
      messageDigest.update(idBytes);
   }

   @Override
   public Bitmap transformBitmap(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int width, int height) {
      return BitmapTransforms.fitInside(bitmapPool, bitmap, width, height);
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof CropTransform;
   }

   @Override
   public int hashCode() {
      return transformId.hashCode();
   }

   static {
      idBytes = StringHelper.getString("").getBytes(CacheKey2.CHARSET);
   }
}
