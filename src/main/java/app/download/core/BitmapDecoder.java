/*
 * Wraps an already decoded Bitmap as a Resource: handles accepts every source, and decode ignores
 * the requested width and height and returns a BitmapResource around the same object.
 */
package app.download.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Passes a {@link Bitmap} through unchanged as a {@link Resource}.
 */
public final class BitmapDecoder implements ResourceDecoder<Bitmap, Bitmap> {

  @Override
  public boolean handles(@NonNull Bitmap source, @NonNull Options options) {
    return true;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull Bitmap bitmap, int w, int h, @NonNull Options options) {
    return new BitmapResource(bitmap);
  }

  /**
   * Holds the bitmap passed to decode, and get returns that same instance.
   */
  public static final class BitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;

    public BitmapResource(@NonNull Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    @NonNull
    @Override
    public Class<Bitmap> getResourceClass() {
      return Bitmap.class;
    }

    @NonNull
    @Override
    public Bitmap get() {
      return bitmap;
    }

    @Override
    public int getSize() {
      return BitmapUtils.getBitmapAllocationSize(bitmap);
    }

    /**
     * Recycling is a no-op, so the wrapped bitmap is left as is after release.
     */
    @Override
    public void recycle() {

    }
  }
}
