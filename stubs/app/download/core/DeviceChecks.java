// Stand-in for the payment SDK's device check: no device is excluded from the payment channel here.
package app.download.core;

public final class DeviceChecks {
    public static boolean isExcludedDevice() {
        return false;
    }
}
