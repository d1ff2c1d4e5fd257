// Stand-in for the ad SDK's FlagType: the playable flag kinds PlayableFlags tests, one plain bit each.
package com.bytedance.sdk.openadsdk.core.config2;

public enum FlagType {
    DEFAULT(1L),
    EXTRA(1L << 1);

    private final long mask;

    FlagType(long mask) {
        this.mask = mask;
    }

    public long getMask() {
        return mask;
    }
}
