// Stand-in for the Bugly crash report SDK's packet helpers: the bytes a packet writer has written.
package com.tencent.bugly.proguard;

import java.nio.ByteBuffer;

public final class n {

    public static byte[] a(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.position()];
        System.arraycopy(buffer.array(), buffer.arrayOffset(), bytes, 0, bytes.length);
        return bytes;
    }
}
