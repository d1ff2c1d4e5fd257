/*
 * Decodes GIF data held in a ByteBuffer into an animated drawable resource. handles accepts a
 * buffer only when the flag option is off and the header parsers detect a GIF. decode borrows a
 * header parser from a shared pool, resets it and points it at a read-only view of the buffer.
 * decodeFrame then parses the header, picks a power-of-two sample size, advances the frame pointer
 * and decodes one frame into a GifDrawable. The parser is always returned to the pool in a finally
 * block, so a failed decode does not leak it.
 */
package app.download.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.DecodeFormat;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

/**
 * 从 ByteBuffer 解析 GIF 头并解码首帧，结果封装为资源
 */
public class GifDecoder2 implements ResourceDecoder {

    public static final String TAG = StringHelper.getString("");
    public static final GifHeaderParserFactory DEFAULT_PARSER_FACTORY = new GifHeaderParserFactory();
    public static final BufferPool DEFAULT_POOL = new BufferPool();

    public final GifByteArrayProvider gifProvider;
    public final Context appContext;
    public final GifHeaderParserFactory parserFactory;
    public final BufferPool bufferPool;
    /**
     * Header parsers passed to ImageTypeUtils when detecting the image type.
     */
    public final List<DownloadItem> parsers;

    public GifDecoder2(Context context,
                      List<DownloadItem> headerParsers,
                      BitmapPool byteArrayPool,
                      ArrayPool arrayPool) {
        this.appContext = context.getApplicationContext();
        this.parsers = headerParsers;
        this.parserFactory = DEFAULT_PARSER_FACTORY;
        this.gifProvider = new GifByteArrayProvider(byteArrayPool, arrayPool);
        this.bufferPool = DEFAULT_POOL;
    }

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        ByteBuffer buffer = (ByteBuffer) source;
        return !(options.getOption(OptionKeys.FLAG_OPTION).booleanValue())
                && ImageTypeUtils.getType(parsers, buffer) == DownloadItem.ImageType.GIF;
    }

    @Override
    public Resource decode(@NonNull Object source,
                           int width,
                           int height,
                           @NonNull Options options) {
        ByteBuffer buffer = (ByteBuffer) source;
        BufferPool pool = bufferPool;
        GifHeaderParser header;
        // Polling and resetting happen under the pool's monitor, which is the same lock that the
        // synchronized release method uses.
        synchronized (pool) {
            GifHeaderParser curr = pool.buffers.poll();
            header = curr == null ? new GifHeaderParser() : curr;
            // Clears every field left over from the parser's previous use before it is reused.
            header.rawData = null;
            Arrays.fill(header.block, (byte) 0);
            header.header = new GifHeader();
            header.blockSize = 0;

            // A read-only view keeps the caller's buffer position and contents untouched. GIF
            // stores multi-byte values little-endian, so the order must be set before parsing.
            header.rawData = buffer.asReadOnlyBuffer();
            ((Buffer) header.rawData).position(0);
            header.rawData.order(ByteOrder.LITTLE_ENDIAN);
        }
        try {
            return decodeFrame(buffer, width, height, header, options);
        } finally {
            bufferPool.release(header);
        }
    }

    @Nullable
    public final GifDrawableResource decodeFrame(ByteBuffer buffer,
                           int desiredWidth,
                           int desiredHeight,
                           GifHeaderParser wrapper,
                           Options options) {
        long startTime = ElapsedTimer.nanoTime();
        try {
            GifHeader gifHeader = wrapper.parseHeader();
            // A header with no frames or a nonzero status yields null, and the caller gets no
            // resource.
            if (gifHeader.frameCount <= 0 || gifHeader.status != 0) {
                return null;
            }

            // Only PREFER_RGB_565 selects RGB_565. Any other value falls back to ARGB_8888.
            Bitmap.Config config = options.getOption(OptionKeys.QUALITY_OPTION) == DecodeFormat.PREFER_RGB_565
                    ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;

            int sampleSize = calculateInSampleSize(gifHeader, desiredWidth, desiredHeight);
            GifFrameDecoder decoder = new GifFrameDecoder(gifProvider, gifHeader, buffer, sampleSize);
            decoder.setDefaultBitmapConfig(config);
            int maxIter = decoder.header.frameCount;
            int curIter = decoder.framePointer;
            // Moves the pointer one frame forward, wrapping to 0 past the last frame. frameCount
            // is known to be positive here, so the modulo cannot divide by zero.
            decoder.framePointer = (curIter + 1) % maxIter;
            Bitmap bitmap = decoder.getNextFrame();
            // A frame that fails to decode yields null rather than an empty drawable.
            if (bitmap == null) {
                return null;
            }

            FrameTransformation frameTransform = (FrameTransformation) FrameTransformation.DEFAULT;
            GifDrawable frameResource = new GifDrawable(appContext,
                    decoder, frameTransform,
                    desiredWidth, desiredHeight, bitmap);
            return new GifDrawableResource(frameResource);
        } finally {
            // Logs the elapsed time only when verbose logging is enabled for TAG, including when
            // an early return is taken.
            if (Log.isLoggable(TAG, 2)) {
                Log.v(TAG, StringHelper.getString("") + ElapsedTimer.elapsedMillis(startTime));
            }
        }
    }

    public static int calculateInSampleSize(GifHeader gifHeader,
                                             int reqW,
                                             int reqH) {
        // Example: a 400x300 GIF with a requested 100x100 gives ratios of 3 and 4. The minimum is
        // 3, and highestOneBit turns it into 2. A GIF smaller than the request gives 0, and
        // Math.max then raises it to 1.
        int hr = gifHeader.height / reqH;
        int wr = gifHeader.width / reqW;
        int r = Math.min(hr, wr);
        int sample = r == 0 ? 0 : Integer.highestOneBit(r);
        sample = Math.max(1, sample);
        if (Log.isLoggable(TAG, 2) && sample > 1) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringHelper.getString(""));
            builder.append(sample);
            builder.append(StringHelper.getString(""));
            builder.append(reqW);
            builder.append(StringHelper.getString(""));
            builder.append(reqH);
            builder.append(StringHelper.getString(""));
            StringBuilderUtils.append(builder, gifHeader.width, "");
            Log.v(TAG, builder.append(gifHeader.height).append(StringHelper.getString("")).toString());
        }
        return sample;
    }

    @VisibleForTesting
    public static class GifHeaderParserFactory {
    }

    /**
     * Reuse pool for header parsers. It starts empty and grows as parsers are released.
     */
    @VisibleForTesting
    public static class BufferPool {
        public final Queue<GifHeaderParser> buffers =
                BitmapUtils.newQueue(0);

        /**
         * Drops the buffer and header references before queuing, so a pooled parser holds no
         * decoded data.
         */
        synchronized public void release(GifHeaderParser wrapper) {
            wrapper.rawData = null;
            wrapper.header = null;
            buffers.offer(wrapper);
        }
    }
}
