/*
 * Counts the bytes taken from the wrapped stream so callers can tell how far into the data they
 * are; getOffset gives that count as an int, and skip adds only the bytes actually skipped.
 */
package com.bytedance.pangle.res.decode;

import java.io.IOException;
import java.io.InputStream;

import app.download.core.StringHelper;

public class CountingInputStream extends BaseInputStream {
    public long position;

    public CountingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    public int getOffset() {
        long position = getPosition();
        // Positions above Integer.MAX_VALUE throw ArithmeticException rather than wrapping to a
        // negative int.
        if (position <= 2147483647L) {
            return (int) position;
        }
        throw new ArithmeticException(new StringBuilder(StringHelper.getString("")).append(position)
                .append(StringHelper.getString("")).toString());
    }

    @Override
    public synchronized void advance(int count) {
        // A count of -1 is ignored, so passing an end-of-stream read result does not lower the
        // position.
        if (count != -1) {
            this.position += (long) count;
        }
    }

    public synchronized long getPosition() {
        return this.position;
    }

    @Override
    public synchronized long skip(long count) throws IOException {
        long skip;
        skip = super.skip(count);
        this.position += skip;
        return skip;
    }
}
