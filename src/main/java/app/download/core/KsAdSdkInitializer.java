package app.download.core;

import com.kwad.sdk.api.KsAdSDK;

import org.jetbrains.annotations.Nullable;

public final class KsAdSdkInitializer extends AdEngineBase {
    @Nullable
    public static volatile KsAdSdkInitializer instance;
    public String appKey;

    @Nullable
    public static final KsAdSdkInitializer getInstance() {
        if (null == instance) {
            synchronized (KsAdSdkInitializer.class) {
                if (null == instance) {
                    instance = new KsAdSdkInitializer();
                }
            }
        }
        return instance;
    }

    public void init(@Nullable AdConfig2 adConfig) {
        AdLogger.debug(StringDecoder.decode(StringHelper.getString("")));
        AdConfig2 config = adConfig;
        if (adConfig == null) {
            config = AdConfigManager.getCachedConfig();
        }
        boolean init = false;
        if (config == null) {
            AdLogger.warn(StringDecoder.decode(StringHelper.getString("")));
        } else {
            this.appKey = config.getValue(StringDecoder.decode(StringHelper.getString("")));
            if (appKey == null) {
                AdLogger.warn(StringDecoder.decode(StringHelper.getString("")));
                AnalyticsEvents.reportFailure(AdType.DEFAULT.mName, StringDecoder.decode(StringHelper.getString("")));
            } else {
                init = true;
            }
        }
        if (!init) {
            AdLogger.warn(StringDecoder.decode(StringHelper.getString("")));
            return;
        }
        String finalAppKey = appKey;
        AnalyticsEvents.reportEvent(StringDecoder.decode(StringHelper.getString("")));
        try {
            AdLogger.error(StringDecoder.decode(StringHelper.getString("")) + finalAppKey);
        } catch (Exception e) {
            AdLogger.warn(StringDecoder.decode(StringHelper.getString("")) + e.getMessage());
            e.printStackTrace();
        }
    }

    public boolean isInitialized() {
        boolean returnValue = false;
        try {
            returnValue = KsAdSDK.haseInit();
        } catch (Exception e) {
            // treated as not initialized
        }
        return returnValue;
    }

}
