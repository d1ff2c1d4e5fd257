/*
 * Declares a pool that stores bitmaps under a key built from width, height and config and returns
 * them for reuse.
 */
package app.download.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapPool2 {
   void put(Bitmap bitmap);

   @Nullable
   Bitmap get(int width, int height, Bitmap.Config config);

   String getKey(int width, int height, Bitmap.Config config);

   int getSize(Bitmap bitmap);

   String getBitmapKey(Bitmap bitmap);

   @Nullable
   Bitmap removeLast();
}
