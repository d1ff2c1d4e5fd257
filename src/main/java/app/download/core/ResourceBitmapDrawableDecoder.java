/*
 * Decodes data into a Bitmap through a wrapped decoder and wraps the result as a BitmapDrawable
 * resource bound to the given Resources. The wrapped decoder alone decides whether data is
 * handled.
 */
package app.download.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;

public class ResourceBitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final ResourceDecoder<DataType, Bitmap> bitmapDecoder;
    public final Resources resources;

    public ResourceBitmapDrawableDecoder(@NonNull Resources resources, @NonNull ResourceDecoder<DataType, Bitmap> resourceDecoder) {
        // Both arguments are checked for null before they are stored.
        SdkUtils.requireNonNull(resources);
        this.resources = resources;
        SdkUtils.requireNonNull(resourceDecoder);
        this.bitmapDecoder = resourceDecoder;
    }

    @Override // app.download.core.ResourceDecoder
    public boolean handles(@NonNull DataType datatype, @NonNull Options options) throws IOException {
        return this.bitmapDecoder.handles(datatype, options);
    }

    @Override // app.download.core.ResourceDecoder
    public Resource<BitmapDrawable> decode(@NonNull DataType datatype, int i2, int i3, @NonNull Options options) throws IOException {
        // i2 and i3 pass unchanged to the bitmap decoder, and obtain wraps its result with the
        // stored resources.
        return BitmapDrawableResource.obtain(this.resources, this.bitmapDecoder.decode(datatype, i2, i3, options));
    }
}
