// Stand-in for the image library's GIF frame decoder (its frame-by-frame decoder is not rebuilt): the platform
// decodes the image's first frame, at the sample size, for every frame asked for.
package app.download.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;

public class GifFrameDecoder {
    public final GifByteArrayProvider provider;
    public final GifHeader header;
    public final ByteBuffer data;
    public final int sampleSize;
    public int framePointer = -1;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    public GifFrameDecoder(GifByteArrayProvider provider, GifHeader header, ByteBuffer data, int sampleSize) {
        this.provider = provider;
        this.header = header;
        this.data = data.asReadOnlyBuffer();
        this.sampleSize = Math.max(1, sampleSize);
    }

    public void setDefaultBitmapConfig(Bitmap.Config config) {
        this.bitmapConfig = config;
    }

    public ByteBuffer getData() {
        return data;
    }

    public Bitmap getNextFrame() {
        ByteBuffer copy = data.duplicate();
        copy.position(0);
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = bitmapConfig;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
