// Stand-in for the device-security SDK's system value (renamed into this package): there is none.
package app.download.core;

public class SystemInfo {

    public static int getValue() {
        return 0;
    }
}
