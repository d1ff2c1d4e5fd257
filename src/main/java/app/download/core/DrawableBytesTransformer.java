/*
 * Turns a drawable resource into bytes by choosing a transcoder from the drawable's runtime type.
 * A BitmapDrawable has its bitmap wrapped in a pool-backed BitmapResource before the bitmap
 * transcoder runs. An ImageWrapper passes the original resource to the second transcoder. Any
 * other type yields null.
 */
package app.download.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableBytesTransformer implements ResourceTransformer<Drawable, byte[]> {
  public final BitmapPool bitmapPool;
  public final ResourceTransformer<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTransformer<ImageWrapper, byte[]> gifTranscoder;

  public DrawableBytesTransformer(@NonNull BitmapPool bitmapPool,
      @NonNull ResourceTransformer<Bitmap, byte[]> bitmapTranscoder,
      @NonNull ResourceTransformer<ImageWrapper, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Nullable
  @Override
  public Resource<byte[]> transform(@NonNull Resource<Drawable> toTranscode,
      @NonNull Options options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      return bitmapTranscoder.transform(BitmapResource.obtain(
          ((BitmapDrawable) drawable).getBitmap(),
          bitmapPool), options);
    } else if (drawable instanceof ImageWrapper) {
      // The double cast reuses the incoming resource as a Resource<ImageWrapper>; the instanceof
      // check above is what makes the cast hold.
      return gifTranscoder.transform((Resource<ImageWrapper>) (Resource) toTranscode, options);
    } else {
      // Null tells the caller that this drawable type cannot be transcoded here.
      return null;
    }
  }
}
