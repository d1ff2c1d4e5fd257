/*
 * Captures Build.MODEL once as the current device profile. It also keeps three single-entry string
 * arrays named as threshold id lists.
 */
package app.download.core;

import android.os.Build;

public class DeviceProfile {

    public static final String[] highThresholdIds = {StringHelper.getString("")};
    public static final String[] otherHighThresholdIds = {StringHelper.getString("")};
    public static final String[] lowThresholdIds = {StringHelper.getString("")};

    /**
     * Built when the class loads; current() returns this same instance every time.
     */
    public static final DeviceProfile CURRENT = new DeviceProfile(Build.MODEL);

    public final String id;

    public DeviceProfile(String id) {
        this.id = id;
    }

    public static DeviceProfile current() {
        return CURRENT;
    }
}
