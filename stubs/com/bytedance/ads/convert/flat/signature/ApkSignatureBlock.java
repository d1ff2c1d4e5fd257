// Stand-in for the ad SDK's ApkSignatureBlock, written from its callers (the SDK's own class is not in this project).
package com.bytedance.ads.convert.flat.signature;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.download.core.StringHelper;

/** The channel block written at the end of an APK's comment: a magic tail, before it the length and the data. */
public final class ApkSignatureBlock {
    public static final byte[] MAGIC = StringHelper.getString("").getBytes(StandardCharsets.UTF_8);

    public static boolean hasMagic(byte[] bytes) {
        return MAGIC.length > 0 && Arrays.equals(MAGIC, bytes);
    }

    public static short readShort(RandomAccessFile file) throws IOException {
        byte[] bytes = new byte[2];
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }
}
