// Stand-in for the app-update SDK: the hooks the app hands it.
package app.download.core;

public final class UpdateHooks {
    public static Marker8 markerCallback;
    public static EventHook eventHook;
    public static DialogHook dialogHook;
    public static StatHook statHook;
}
