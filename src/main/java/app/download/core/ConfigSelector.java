package app.download.core;

import java.util.Collections;
import java.util.List;

public class ConfigSelector {
    public static String selectedKey = "";

    public static final RemoteConfig.Rule defaultConfig = new RemoteConfig.Rule(
            StringDecoder.decode(""),
            73,
            StringDecoder.decode("")
    );
    public static final RemoteConfig.Rule alternateConfig = new RemoteConfig.Rule(
            StringDecoder.decode(""),
            40,
            StringDecoder.decode("")
    );
    public static List<RemoteConfig.Rule> configs = Collections.singletonList(defaultConfig);

    public static void selectKey(String key) {
        selectedKey = key;
        if (key.equals(StringDecoder.decode(""))) {
            configs = Collections.singletonList(alternateConfig);
        } else {
            configs = Collections.singletonList(defaultConfig);
        }
    }
}
