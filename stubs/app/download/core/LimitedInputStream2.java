// Stand-in for the image library's mark enforcing stream: after mark(limit), reads stop at the limit, so that the
// bytes read can always be reset to.
package app.download.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * skip and available are not overridden here, so skip can pass the mark limit, while Glide's
 * MarkEnforcingInputStream caps both.
 */
public class LimitedInputStream2 extends FilterInputStream {
    private static final int UNSET = Integer.MIN_VALUE;
    private int availableBytes = UNSET;

    public LimitedInputStream2(InputStream in) {
        super(in);
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        availableBytes = readLimit;
    }

    @Override
    public int read() throws IOException {
        if (availableBytes != UNSET && availableBytes <= 0) {
            return -1;
        }
        int result = super.read();
        if (result >= 0 && availableBytes != UNSET) {
            availableBytes--;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (availableBytes != UNSET) {
            if (availableBytes <= 0) {
                return -1;
            }
            length = Math.min(length, availableBytes);
        }
        int read = super.read(buffer, offset, length);
        if (read > 0 && availableBytes != UNSET) {
            availableBytes -= read;
        }
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        availableBytes = UNSET;
    }
}
