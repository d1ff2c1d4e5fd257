// Stand-in for the conversion SDK's native device probe: the native library is not shipped, so it reads no values.
package com.bytedance.ad.common.interal;

public class Nano {
    public int[] n() {
        return new int[0];
    }
}
