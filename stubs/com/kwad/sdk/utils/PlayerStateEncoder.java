// Stand-in for the ad SDK's player state code: one bit for each condition, then the player type above them
package com.kwad.sdk.utils;

public final class PlayerStateEncoder {
    private PlayerStateEncoder() {
    }

    public static int encode(boolean forced, boolean contextAttached, boolean allowHwDecode, boolean initialized,
                             boolean playerError, boolean allowSwFallback, int mediaPlayerType) {
        int state = 0;
        boolean[] bits = {forced, contextAttached, allowHwDecode, initialized, playerError, allowSwFallback};
        for (int i = 0; i < bits.length; i++) {
            if (bits[i]) {
                state |= 1 << i;
            }
        }
        return state | (mediaPlayerType << bits.length);
    }
}
