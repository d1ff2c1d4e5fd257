/*
 * Wraps a non-null Bitmap together with the BitmapPool it belongs to, so the bitmap can be handed
 * out as a resource and later given back to that pool rather than dropped. The static obtain
 * factory turns a null bitmap into a null resource, while the constructor rejects null for either
 * argument. Size is the bitmap's allocation size, and task completion calls prepareToDraw.
 */
package app.download.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A resource wrapping a {@link Bitmap} that is returned to its pool on recycle.
 */
public class BitmapResource implements Resource, TaskCallback {

  @NonNull
  @Override
  public Object get() {
    return bitmap;
  }

  public final Bitmap bitmap;

  public final BitmapPool bitmapPool;

  public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
    SdkUtils.requireNonNullWithMessage(bitmap, StringHelper.getString(""));
    this.bitmap = bitmap;
    SdkUtils.requireNonNullWithMessage(bitmapPool, StringHelper.getString(""));
    this.bitmapPool = bitmapPool;
  }

  @Nullable
  public static BitmapResource obtain(@Nullable Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
    // A null bitmap yields a null resource here instead of reaching the constructor's non-null
    // check.
    if (bitmap == null) {
      return null;
    } else {
      return new BitmapResource(bitmap, bitmapPool);
    }
  }

  @Override
  public void recycle() {
    // Gives the bitmap back to the pool it was created with; this object still holds the reference
    // afterwards.
    bitmapPool.put(bitmap);
  }

  @NonNull
  @Override
  public Class<Bitmap> getResourceClass() {
    return Bitmap.class;
  }
  @Override
  public int getSize() {
    return BitmapUtils.getBitmapAllocationSize(bitmap);
  }

  @Override
  public void onComplete() {
    // Called when the task completes; prepareToDraw asks the platform to build the bitmap's
    // drawing caches ahead of its first draw.
    bitmap.prepareToDraw();
  }
}
