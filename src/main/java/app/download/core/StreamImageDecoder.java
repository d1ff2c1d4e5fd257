/*
 * Decodes GIF input streams by reading them fully into memory and passing the bytes, wrapped as a
 * ByteBuffer, to a ByteBuffer decoder. handles accepts a stream only when the options flag is off
 * and the detected type is GIF. decode then drains the stream in 16 KB chunks.
 */
package app.download.core;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamImageDecoder implements ResourceDecoder {
    public static final String logTag = StringHelper.getString("");
    public final List<DownloadItem> decoders;
    public final ResourceDecoder<ByteBuffer, ImageWrapper> byteBufferDecoder;
    public final ArrayPool arrayPool;

    public StreamImageDecoder(List<DownloadItem> parsers, ResourceDecoder<ByteBuffer, ImageWrapper> decoder, ArrayPool pool) {
        decoders = parsers;
        byteBufferDecoder = decoder;
        arrayPool = pool;
    }

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) {
        InputStream inputStream = (InputStream) source;
        // The double negation reduces to this: reject when the flag is true, otherwise accept only
        // if ImageTypeUtils reports GIF; the type check runs only when the flag is false.
        if (!(!options.getOption(OptionKeys.FLAG_OPTION).booleanValue()) || ImageTypeUtils.getType(decoders, inputStream, arrayPool) != DownloadItem.ImageType.GIF) {
            return false;
        }
        return true;
    }

    @Override
    public Resource decode(@NonNull Object source, int i, int i2, @NonNull Options options) throws IOException {
        InputStream inputStream = (InputStream) source;
        byte[] byteArray;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] bArr = new byte[16384];
            while (true) {
                int read = inputStream.read(bArr);
                // read returns -1 only at end of stream; a zero-length read just loops again.
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
            byteArrayOutputStream.flush();
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // A read failure is logged at warning level when that is enabled, and it yields a null
            // resource rather than an exception.
            if (Log.isLoggable(logTag, 5)) {
                Log.w(logTag, StringHelper.getString(""), e);
            }
            byteArray = null;
        }
        if (byteArray == null) {
            return null;
        }
        return byteBufferDecoder.decode(ByteBuffer.wrap(byteArray), i, i2, options);
    }
}
