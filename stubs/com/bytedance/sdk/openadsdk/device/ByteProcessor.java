// Stand-in for the ad SDK's upload packer: no packing format is known here, so it hands on the first length bytes as they are.
package com.bytedance.sdk.openadsdk.device;

import java.util.Arrays;

public class ByteProcessor {
    public static byte[] process(byte[] bytes, int length) {
        if (bytes == null || length < 0) {
            return null;
        }
        return Arrays.copyOf(bytes, Math.min(length, bytes.length));
    }
}
