// Stand-in for the ad-download library's switch of the market-link check (renamed): the check needs the ad service, so it is off.
package app.download.core;

public class FeatureSwitch {
    public static boolean isEnabled() {
        return false;
    }
}
