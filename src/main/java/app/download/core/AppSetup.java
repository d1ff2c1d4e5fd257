/*
 * Builds the SDK Helper config from fixed strings, the initializer's channel and AppLog's debug
 * flag, stores it in AppContextHolder, and only then passes it to AdConfigManager.init.
 */
package app.download.core;

import android.app.Application;

public final class AppSetup {

    public static void setup(Application application) {
        Helper config = new Helper();
        config.baseUrl = StringHelper.getString("");
        config.appKey = StringHelper.getString("");
        config.channel = AppInitializer.Holder.INSTANCE.channel;
        config.debugMode = AppLog.debugMode;
        AppContextHolder.helper = config;
        AdConfigManager.init(application, config);
    }
}
