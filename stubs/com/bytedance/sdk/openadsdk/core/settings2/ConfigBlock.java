// Stand-in for the ad SDK's bonus-ad settings of an ad (ConfigBlock): the ads here carry no such block, so none is shown.
package com.bytedance.sdk.openadsdk.core.settings2;

public class ConfigBlock {
    /** The key the ad is known by to the SDK's other process. */
    public static String getAdKey(AdModel ad) {
        return "";
    }

    /** The code id of the bonus ad to load. */
    public static String getHint(AdModel ad) {
        return "";
    }

    /** The extra the bonus ad is loaded with. */
    public static String getLabel(AdModel ad) {
        return "";
    }

    public static boolean isDisplayable(AdModel ad) {
        return false;
    }

    public static boolean isDialogEnabled(AdModel ad) {
        return false;
    }
}
