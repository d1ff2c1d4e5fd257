// Stand-in for the image library's downsampler (its sampling decoder is not rebuilt): decodes the stream's bitmap at
// the largest power-of-two reduction that still covers the asked size.
package app.download.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class Downsampler {
    public static final int MARK_LIMIT = 10 * 1024 * 1024;

    public interface DecodeCallbacks {
        void onBitmapReady(BitmapPool bitmapPool, Bitmap bitmap);

        void reset();
    }

    public final BitmapPool bitmapPool;

    public Downsampler(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    public Resource<Bitmap> decode(InputStream in, int width, int height, Options options, DecodeCallbacks callbacks) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            in.mark(MARK_LIMIT);
            BitmapFactory.decodeStream(in, null, bounds);
            in.reset();
            callbacks.reset();
            int sampleSize = 1;
            // Unlike Glide, which sizes through the DownsampleStrategy in Options and reuses
            // pooled bitmaps, this ignores options and halves while both sides still cover the
            // target: 1000×800 at 200×200 gives 4.
            while (width > 0 && height > 0 && bounds.outWidth / (sampleSize * 2) >= width
                    && bounds.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, decode);
            callbacks.onBitmapReady(bitmapPool, bitmap);
            return BitmapResource.obtain(bitmap, bitmapPool);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
