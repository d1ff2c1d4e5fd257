/*
 * Handles ConfigCenter refresh results for the ad configuration. On success (type 0) it
 * re-initialises the SDKs with the cached config, traces an event, and aligns the entry's update
 * interval with the interval carried in the config. Other types only trace.
 */
package app.download.core;

public final class ConfigCallback implements ConfigCenter.Listener {

    public static final ConfigCallback INSTANCE = new ConfigCallback();

    public void onRefreshed(int refreshType, String msg) {

        AdConfigManager.getCachedConfig();

        if (refreshType == 0) {
            Prefs.initSdks(AdConfigManager.getCachedConfig(), StringHelper.getString(StringHelper.getString("")));
            StringHelper.getString(StringHelper.getString(""));
            AnalyticsEvents.trace();
            ConfigEntry entry = ConfigCenter.getInstance().getEntry(StringHelper.getString(StringHelper.getString("")));
            if (entry != null && entry.getData() != null) {
                ConfigCenter.Options config = entry.getOptions();
                KotlinChecks.checkStateNotNull(config, StringHelper.getString(StringHelper.getString("")));
                long refreshInterval = config.updateInterval;
                Tag adconfig = entry.getData();
                if (adconfig == null) KotlinChecks.throwJavaNpe();
                // mUpdateInterval is compared as seconds against the milliseconds in the options;
                // for example, 600 becomes 600000. The entry is updated only when the two values
                // differ.
                if (refreshInterval != ((AdConfig2)adconfig).mUpdateInterval * 1000) {
                    ConfigCenter.Options newConfig = entry.getOptions();
                    Tag adconfig1 = entry.getData();
                    if (adconfig1 == null) KotlinChecks.throwJavaNpe();
                    newConfig.updateInterval = ((AdConfig2)adconfig1).mUpdateInterval * 1000;
                    entry.update(newConfig);
                }
            }
        } else {
            StringHelper.getString(StringHelper.getString(""));
            String.valueOf(refreshType);
            AnalyticsEvents.trace();
        }
    }
}
