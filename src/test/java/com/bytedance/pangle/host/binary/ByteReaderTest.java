package com.bytedance.pangle.host.binary;

import static org.junit.Assert.assertEquals;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;

import org.junit.Test;

// Checks that skipInt skips four bytes of a buffered stream that hands out fewer bytes per skip call.
public class ByteReaderTest {

    @Test
    public void skipIntSkipsFourBytesOfBufferedStream() throws Exception {
        byte[] data = {1, 0, 0, 0, 9, 9, 9, 9, 7, 0, 0, 0};
        ByteReader reader = new ByteReader(new BufferedInputStream(new ByteArrayInputStream(data), 3));

        assertEquals(1, reader.readInt());
        reader.skipInt();
        assertEquals(7, reader.readInt());
        assertEquals(12, reader.offset);
    }
}
