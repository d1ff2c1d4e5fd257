package app.download.core;

public final class ManagerHolder {
    public static Marker firstManager;
    public static SecondaryManager secondManager;
    public static TertiaryManager thirdManager;
    public static Marker8 fourthManager;
}
