/*
 * Lists ad kinds and ad networks as constants, each with a name string that StringHelper resolves
 * once, when the enum initializes.
 */
package app.download.core;

public enum AdType {
    NONE(StringHelper.getString("")),
    UNKNOWN(StringHelper.getString("")),
    DEFAULT(StringHelper.getString("")),
    SPLASH(StringHelper.getString("")),
    NATIVE(StringHelper.getString("")),
    GUIDE_NATIVE(StringHelper.getString("")),
    TENCENT_NATIVE(StringHelper.getString("")),
    BANNER(StringHelper.getString("")),
    FEED(StringHelper.getString("")),
    FEED_ENGINE(StringHelper.getString("")),
    FULL_SCREEN_VIDEO(StringHelper.getString("")),
    KS_INTERSTITIAL(StringHelper.getString("")),
    TENCENT(StringHelper.getString("")),
    PANGLE(StringHelper.getString("")),
    AdSlot2(StringHelper.getString("")),
    PRIMARY(StringHelper.getString("")),
    SECONDARY(StringHelper.getString("")),
    TERTIARY(StringHelper.getString("")),
    KUAISHOU(StringHelper.getString(""));

    /**
     * Set once in the constructor. It is separate from name(), which returns the Java identifier
     * such as AdSlot2.
     */
    public final String mName;

    AdType(String mName) {
        this.mName = mName;
    }
}
