/*
 * Holds process-wide selection state: selectKey records the key and replaces configs with a
 * one-element list holding alternateConfig when the key matches a fixed StringHelper string, or
 * defaultConfig otherwise.
 */
package app.download.core;

import java.util.Collections;
import java.util.List;

public class ConfigSelector {
    public static String selectedKey = "";

    public static final RemoteConfig.Rule defaultConfig = new RemoteConfig.Rule(
            StringHelper.getString(""),
            73,
            StringHelper.getString("")
    );
    public static final RemoteConfig.Rule alternateConfig = new RemoteConfig.Rule(
            StringHelper.getString(""),
            40,
            StringHelper.getString("")
    );
    /**
     * Holds defaultConfig until selectKey is called; the singleton list cannot be modified, so it
     * changes only by reassignment.
     */
    public static List<RemoteConfig.Rule> configs = Collections.singletonList(defaultConfig);

    public static void selectKey(String key) {
        selectedKey = key;
        // A null key throws NullPointerException here, after selectedKey has already been set.
        if (key.equals(StringHelper.getString(""))) {
            configs = Collections.singletonList(alternateConfig);
        } else {
            configs = Collections.singletonList(defaultConfig);
        }
    }
}
