// Stand-in for the mediation SDK's report body encoder: there is no codec here, so the bytes go as they are.
package com.bytedance.msdk.common;

public class ByteEncoder {
    public static byte[] encode(byte[] bytes, int size) {
        return bytes;
    }
}
