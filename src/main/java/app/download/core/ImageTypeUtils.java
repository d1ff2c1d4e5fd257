/*
 * Detects GIF data by its first three bytes, from either a ByteBuffer or a stream that supports
 * mark; anything else, including input that is too short, yields null. The stream overload reads
 * the header, rewinds the stream and hands the bytes to the buffer overload.
 */
package app.download.core;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageTypeUtils {
    public static final byte[] GIF_HEADER = {'G', 'I', 'F'};

    @Nullable
    public static DownloadItem.ImageType getType(List<DownloadItem> parsers, @Nullable ByteBuffer buffer) {
        if (buffer == null || buffer.remaining() < GIF_HEADER.length) {
            return null;
        }
        // Absolute gets from the current position leave the buffer's position unchanged, so
        // callers can still read the data from its start.
        int start = buffer.position();
        for (int i = 0; i < GIF_HEADER.length; i++) {
            if (buffer.get(start + i) != GIF_HEADER[i]) {
                return null;
            }
        }
        return DownloadItem.ImageType.GIF;
    }

    @Nullable
    public static DownloadItem.ImageType getType(List<DownloadItem> parsers, @Nullable InputStream stream, ArrayPool arrayPool) {
        // A stream without mark support couldn't be rewound after the peek, so it is rejected
        // rather than consumed.
        if (stream == null || !stream.markSupported()) {
            return null;
        }
        byte[] header = new byte[GIF_HEADER.length];
        int read = 0;
        try {
            stream.mark(GIF_HEADER.length);
            // read may return fewer bytes than asked for, so the loop keeps reading until it has
            // three bytes or reaches the end of the stream.
            while (read < header.length) {
                int count = stream.read(header, read, header.length - read);
                if (count == -1) {
                    break;
                }
                read += count;
            }
            // Returns the stream to the point where mark was called, so the caller still sees the
            // full data.
            stream.reset();
        } catch (IOException e) {
            return null;
        }
        return read == header.length ? getType(parsers, ByteBuffer.wrap(header)) : null;
    }
}
