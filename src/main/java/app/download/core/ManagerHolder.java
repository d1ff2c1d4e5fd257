package app.download.core;

public final class ManagerHolder {
    /** The ad layer's manager, set at start; Prefs.preloadAd and MeFragNew's ad block read it. */
    public static AdLoader adManager;
    public static Marker firstManager;
    public static SecondaryManager secondManager;
    public static TertiaryManager thirdManager;
    public static Marker8 fourthManager;
}
