// Stand-in for the device-security SDK's device-property reader (renamed into this package): gathers no properties.
package app.download.core;

public class DeviceProperties {

    public static String readProperties() {
        return "";
    }
}
