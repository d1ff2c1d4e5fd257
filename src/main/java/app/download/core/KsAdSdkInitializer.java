/*
 * Keeps a lazily created singleton that reads an app key from an ad configuration. init uses the
 * config passed in, or the cached one when null is passed, and stores the key in appKey. It stops
 * early with a warning when the config or the key is missing. isInitialized asks KsAdSDK directly,
 * so its answer does not depend on init having run.
 */
package app.download.core;

import com.kwad.sdk.api.KsAdSDK;

import org.jetbrains.annotations.Nullable;

public final class KsAdSdkInitializer extends AdEngineBase {
    @Nullable
    public static volatile KsAdSdkInitializer instance;
    public String appKey;

    /**
     * Double-checked locking. The volatile field makes an instance built inside the lock visible
     * to other threads, and after the first call the field is always set.
     */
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
        AdLogger.debug(StringHelper.getString(StringHelper.getString("")));
        AdConfig2 config = adConfig;
        if (adConfig == null) {
            config = AdConfigManager.getCachedConfig();
        }
        // Becomes true only when there is both a config and a non-null key. A missing key also
        // reports a failure under the default ad type's name.
        boolean init = false;
        if (config == null) {
            AdLogger.warn(StringHelper.getString(StringHelper.getString("")));
        } else {
            // Any call that finds a config overwrites appKey, even with null, so a later config
            // without a key clears an earlier one.
            this.appKey = config.getValue(StringHelper.getString(StringHelper.getString("")));
            if (appKey == null) {
                AdLogger.warn(StringHelper.getString(StringHelper.getString("")));
                AnalyticsEvents.reportFailure(AdType.DEFAULT.mName, StringHelper.getString(StringHelper.getString("")));
            } else {
                init = true;
            }
        }
        if (!init) {
            AdLogger.warn(StringHelper.getString(StringHelper.getString("")));
            return;
        }
        String finalAppKey = appKey;
        // Reached only with a key present. The event is reported first, and any exception thrown
        // while logging the key is caught and printed instead of propagated.
        AnalyticsEvents.reportEvent(StringHelper.getString(StringHelper.getString("")));
        try {
            AdLogger.error(StringHelper.getString(StringHelper.getString("")) + finalAppKey);
        } catch (Exception e) {
            AdLogger.warn(StringHelper.getString(StringHelper.getString("")) + e.getMessage());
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
