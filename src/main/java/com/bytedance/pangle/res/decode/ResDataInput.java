/*
 * Adds checked reads to the inherited primitive reads: each expect method reads one value and
 * throws IOException when it is not an allowed value, and skipBytes keeps skipping until the count
 * is reached or nothing more can be skipped.
 */
package com.bytedance.pangle.res.decode;

import java.io.IOException;

import app.download.core.StringHelper;

public class ResDataInput extends LittleEndianInputStream {
    public ResDataInput(ReaderSource readerSource) {
        super(readerSource);
    }

    public void skipInt() throws IOException {
        skipBytes(4);
    }

    public void expectByte(byte expected) throws IOException {
        byte actual = readByte();
        if (actual != expected) {
            throw new IOException(String.format(StringHelper.getString(""), expected, Byte.valueOf(actual)));
        }
    }

    /**
     * Passes when the int equals either argument, so two distinct values can both be accepted.
     */
    public void expectInt(int expected, int alternative) throws IOException {
        int actual = readInt();
        if (actual != expected && actual != alternative) {
            throw new IOException(String.format(StringHelper.getString(""), Integer.valueOf(expected), Integer.valueOf(alternative), Integer.valueOf(actual)));
        }
    }

    public void expectShort(short expected) throws IOException {
        short actual = readShort();
        if (actual != expected) {
            throw new IOException(String.format(StringHelper.getString(""), Short.valueOf(expected), Short.valueOf(actual)));
        }
    }

    public int[] readInts(int count) throws IOException {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = readInt();
        }
        return values;
    }

    /**
     * Ints equal to skipValue or below expected are passed over by recursion, with -1 as the new
     * skip value; the first other int must equal expected. Example: expected 5, skipValue 0,
     * stream 0, 3, 5 passes, while 0, 7 throws.
     */
    public void expectIntAtLeast(int expected, int skipValue) throws IOException {
        int actual = readInt();
        if (actual == skipValue || actual < expected) {
            expectIntAtLeast(expected, -1);
        } else if (actual != expected) {
            throw new IOException(String.format(StringHelper.getString(""), Integer.valueOf(expected), Integer.valueOf(actual)));
        }
    }

    @Override
    public final int skipBytes(int count) throws IOException {
        int skipped = 0;
        // super.skipBytes may skip fewer bytes than asked; a step of zero or less ends the loop,
        // so the result can be below count, and a count of 0 or less returns 0.
        while (skipped < count) {
            int step = super.skipBytes(count - skipped);
            if (step <= 0) {
                break;
            }
            skipped += step;
        }
        return skipped;
    }
}
