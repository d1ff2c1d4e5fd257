/*
 * Decodes a Uri into a Bitmap in two steps. AndroidResourceDecoder first turns the Uri into a
 * drawable resource. DrawableToBitmapConverter then converts it using the requested size and the
 * bitmap pool. A null first result gives null.
 */
package app.download.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceUriDecoder implements ResourceDecoder<Uri, Bitmap> {
  public final AndroidResourceDecoder decoder;
  public final BitmapPool bitmapPool;

  public ResourceUriDecoder(AndroidResourceDecoder decoder, BitmapPool bitmapPool) {
    this.decoder = decoder;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean handles(@NonNull Uri model, @NonNull Options options) {
    // Calling equals on the constant rather than on getScheme() means a Uri without a scheme is
    // rejected instead of throwing.
    return StringHelper.getString("").equals(model.getScheme());
  }

  @Nullable
  @Override
  public Resource<Bitmap> decode(@NonNull Uri source, int width, int height,
                                 @NonNull Options options) {
    Resource<Drawable> wrapped = decoder.decodeUri(source);
    Resource<Bitmap> result;
    if (wrapped == null) {
      result = null;
    } else {
      Drawable drawable = wrapped.get();
      result = DrawableToBitmapConverter.convert(bitmapPool, drawable, width, height);
    }
    return result;
  }
}
