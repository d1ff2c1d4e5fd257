/*
 * Bitmask tests of a long flag value against the masks of FlagType entries.
 */
package com.bytedance.sdk.openadsdk.core.config2;

public class PlayableFlags {
    public static boolean hasDefaultFlags(long flags) {
        return hasAllFlags(flags, FlagType.DEFAULT.getMask());
    }

    public static boolean hasAllFlags(long value, long flags) {
        // True only when every bit of flags is also set in value, so a zero mask always passes;
        // for example value 0b1011 with flags 0b0011 gives 0b0011, which is true.
        return (value & flags) == flags;
    }

    public static boolean hasExtraFlags(long flags) {
        return hasAllFlags(flags, FlagType.EXTRA.getMask());
    }

}
