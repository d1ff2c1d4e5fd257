/*
 * Bitmap pool that keeps nothing. Each get or getBitmap allocates a new bitmap of the requested
 * size and config, put recycles the bitmap at once, and the trim and clear calls have nothing to
 * free. A bitmap passed to put must not be used afterwards.
 */
package app.download.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class DefaultBitmapPool implements BitmapPool {
  @Override
  @NonNull
  public Bitmap get(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public void put(Bitmap bitmap) {
    bitmap.recycle();
  }

  @Override
  @NonNull
  public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override 
  public void trimMemory(int level) {
  }

  @Override 
  public void clearMemory() {
  }
}
