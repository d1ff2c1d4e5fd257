/*
 * MASKS[n] has the low n bits set, so MASKS[3] is 7 and MASKS[32] is -1.
 */
package app.download.core;

public final class BitMasks {

    public static final int[] MASKS = new int[33];

    static {
        for (int n = 0; n < MASKS.length; n++) {
            // Shifting a long avoids int shift wrapping, where 1 << 32 would give 1.
            MASKS[n] = (int) ((1L << n) - 1);
        }
    }

    private BitMasks() {
    }
}
