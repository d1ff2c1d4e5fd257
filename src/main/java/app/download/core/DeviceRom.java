/*
 * Captures the manufacturer from SystemPropertyUtil once, when the class loads; current() always
 * returns that instance.
 */
package app.download.core;

public class DeviceRom {

    public static final String[] ROM_NAMES = {StringHelper.getString("")};

    public static final DeviceRom CURRENT = new DeviceRom(SystemPropertyUtil.getManufacturer());

    public final String name;

    public DeviceRom(String name) {
        this.name = name;
    }

    public static DeviceRom current() {
        return CURRENT;
    }
}
