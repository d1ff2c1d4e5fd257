/*
 * Wraps a stream and inserts one extra byte, the level given to the constructor, after the first
 * two bytes of the underlying data; everything else passes through unchanged. position counts the
 * bytes handed out and decides whether a read comes from the wrapped stream or from the inserted
 * byte. With level 5 and source bytes A B C, readers see A B 5 C.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PrefixedInputStream extends FilterInputStream {
    public final byte level;
    public int position;
    /**
     * Evaluates to 2 because EMPTY has zero length; the level is inserted at this offset.
     */
    public static final int headerLength;
    public static final int dataLength;
    public static final byte[] EMPTY;

    static {
        EMPTY = new byte[0];
        dataLength = EMPTY.length;
        headerLength = 2 + dataLength;
    }

    public PrefixedInputStream(InputStream in, int legacyCompressionLevel) {
        super(in);
        // Accepts only -1 through 8, so the value fits in the byte field.
        if (legacyCompressionLevel >= -1 && legacyCompressionLevel <= 8) {
            this.level = (byte)legacyCompressionLevel;
        } else {
            throw new IllegalArgumentException(UiStringHelper.appendDecodedIntAndBuild("", new StringBuilder(), legacyCompressionLevel));
        }
    }

    /**
     * Marking is refused because position could not be rewound to match.
     */
    @Override public void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override public boolean markSupported() {
        return false;
    }

    @Override public int read() throws IOException {
        int b = (position < 2 || position > headerLength)
                ? super.read()
                : position == headerLength
                ? level
                : EMPTY[position - 2] & 0xFF;
        if (b != -1) {
            position++;
        }
        return b;
    }

    @Override public int read(@NonNull byte[] buffer, int offset, int length) throws IOException {
        int result;
        if (position > headerLength) {
            result = super.read(buffer, offset, length);
        } else if (position == headerLength) {
            // Returns only the one inserted byte, even if the buffer has more room.
            buffer[offset] = level;
            result = 1;
        } else if (position < 2) {
            // Limits the read to the bytes left before offset 2, so a large read cannot pass over
            // the inserted level.
            result = super.read(buffer, offset, 2 - position);
        } else {
            result = Math.min(headerLength - position, length);
            System.arraycopy(EMPTY, position - 2, buffer, offset, result);
        }
        if (result > 0) {
            position += result;
        }
        return result;
    }

    @Override public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override public long skip(long byteCount) throws IOException {
        long result = super.skip(byteCount);
        if (result > 0) {
            position += (int)result;
        }
        return result;
    }
}
