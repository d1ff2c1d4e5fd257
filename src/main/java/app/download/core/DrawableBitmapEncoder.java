/*
 * Encodes a drawable resource to a file by taking the Bitmap out of its BitmapDrawable, wrapping
 * it as a BitmapResource tied to the pool, and handing it to the wrapped bitmap encoder. That
 * encoder also decides the encode strategy.
 */
package app.download.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

public class DrawableBitmapEncoder implements ResourceEncoder {
    public final BitmapPool bitmapPool;
    public final ResourceEncoder<Bitmap> encoder;

    @Override
    @NonNull
    public EncodeStrategy getEncodeStrategy(@NonNull Options options) {
        return this.encoder.getEncodeStrategy(options);
    }

    public DrawableBitmapEncoder(BitmapPool bitmapPool, ResourceEncoder<Bitmap> resourceEncoder) {
        this.bitmapPool = bitmapPool;
        this.encoder = resourceEncoder;
    }

    @Override
    public boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options) {
        Resource resource = (Resource) data;
        // The cast requires resource.get() to return a BitmapDrawable. Any other drawable type
        // throws ClassCastException.
        return this.encoder.encode(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), this.bitmapPool), file, options);
    }
}
