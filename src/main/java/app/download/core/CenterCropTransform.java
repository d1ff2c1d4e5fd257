/*
 * Center-crops a bitmap to a requested size through a shared helper, and identifies itself to
 * caches by one constant ID.
 */
package app.download.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CenterCropTransform extends BitmapTransformation {
   /**
    * The same ID feeds the digest and the hash code, so every instance yields the same cache key
    * and hash.
    */
   public static final String ID = StringHelper.getString("");
   public static final byte[] ID_BYTES;

   static {
      ID_BYTES = ID.getBytes(CacheKey2.CHARSET);
   }

   @Override
   public void updateDigest(@NonNull MessageDigest messageDigest) {
      messageDigest.update(ID_BYTES);
   }

   @Override
   public Bitmap transformBitmap(@NonNull BitmapPool pool, @NonNull Bitmap inBitmap, int width, int height) {
      return BitmapTransforms.centerCrop(pool, inBitmap, width, height);
   }

   @Override
   public boolean equals(Object o) {
      // Any two instances count as equal, which matches the constant hash code.
      return o instanceof CenterCropTransform;
   }

   @Override
   public int hashCode() {
      return ID.hashCode();
   }
}
