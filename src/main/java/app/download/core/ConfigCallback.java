package app.download.core;

public final class ConfigCallback implements ConfigCenter.Listener {

    public static final ConfigCallback INSTANCE = new ConfigCallback();

    public void onRefreshed(int refreshType, String msg) {

        AdConfigManager.getCachedConfig();

        if (refreshType == 0) {
            AppUtils.loadAdSources(AdConfigManager.getCachedConfig(), StringDecoder.decode(StringHelper.getString("")));
            StringDecoder.decode(StringHelper.getString(""));
            AnalyticsEvents.trace();
            ConfigEntry entry = ConfigCenter.getInstance().getEntry(StringDecoder.decode(StringHelper.getString("")));
            if (entry != null && entry.getData() != null) {
                ConfigCenter.Options config = entry.getOptions();
                NullChecks.checkStateNotNull(config, StringDecoder.decode(StringHelper.getString("")));
                long refreshInterval = config.updateInterval;
                Tag adconfig = entry.getData();
                if (adconfig == null) NullChecks.throwJavaNpe();
                if (refreshInterval != ((AdConfig2)adconfig).mUpdateInterval * 1000) {
                    ConfigCenter.Options newConfig = entry.getOptions();
                    Tag adconfig1 = entry.getData();
                    if (adconfig1 == null) NullChecks.throwJavaNpe();
                    newConfig.updateInterval = ((AdConfig2)adconfig1).mUpdateInterval * 1000;
                    entry.update(newConfig);
                }
            }
        } else {
            StringDecoder.decode(StringHelper.getString(""));
            String.valueOf(refreshType);
            AnalyticsEvents.trace();
        }
    }
}
