// Stand-in for the app-log SDK's native cipher: the bytes are kept as they are (no cipher is applied).
package com.bytedance.embedapplog.util;

import java.util.Arrays;

public class TTEncryptUtils {
    public static byte[] a(byte[] data, int length) {
        return data == null ? null : Arrays.copyOf(data, length);
    }
}
