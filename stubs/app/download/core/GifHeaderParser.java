// Stand-in for the image library's GIF header parser: reads the signature and logical screen size, then walks the
// blocks (extensions, image descriptors, trailer) to count the frames.
package app.download.core;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GifHeaderParser {
    public ByteBuffer rawData;
    public final byte[] block = new byte[256];
    public GifHeader header;
    public int blockSize;

    public GifHeader parseHeader() {
        if (rawData == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        }
        if (header == null) {
            header = new GifHeader();
        }
        try {
            StringBuilder signature = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                signature.append((char) (rawData.get() & 0xff));
            }
            if (!signature.toString().startsWith("GIF")) {
                header.status = GifHeader.STATUS_FORMAT_ERROR;
                return header;
            }
            header.width = rawData.getShort() & 0xffff;
            header.height = rawData.getShort() & 0xffff;
            int packed = rawData.get() & 0xff;
            rawData.get();
            rawData.get();
            if ((packed & 0x80) != 0) {
                skip(3 * (2 << (packed & 7)));
            }
            boolean done = false;
            // Glide's parser also reads each frame's delay, disposal and colour table; this walk
            // only counts image descriptors (0x2C), skips extensions (0x21) and stops at the
            // trailer (0x3B).
            while (!done && header.status == GifHeader.STATUS_OK) {
                int code = rawData.get() & 0xff;
                switch (code) {
                    case 0x2C:
                        header.frameCount++;
                        skip(8);
                        int imagePacked = rawData.get() & 0xff;
                        if ((imagePacked & 0x80) != 0) {
                            skip(3 * (2 << (imagePacked & 7)));
                        }
                        rawData.get();
                        skipBlocks();
                        break;
                    case 0x21:
                        rawData.get();
                        skipBlocks();
                        break;
                    case 0x3B:
                        done = true;
                        break;
                    default:
                        header.status = GifHeader.STATUS_FORMAT_ERROR;
                }
            }
        } catch (BufferUnderflowException | IllegalArgumentException e) {
            header.status = GifHeader.STATUS_FORMAT_ERROR;
        }
        return header;
    }

    private void skip(int count) {
        rawData.position(rawData.position() + count);
    }

    /** Skips data sub-blocks up to the terminating empty one. */
    private void skipBlocks() {
        do {
            blockSize = rawData.get() & 0xff;
            if (blockSize > 0) {
                rawData.get(block, 0, blockSize);
            }
        } while (blockSize > 0);
    }
}
