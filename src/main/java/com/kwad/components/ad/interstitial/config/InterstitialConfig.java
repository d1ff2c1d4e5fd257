/*
 * Defines static configuration items for interstitial ads, each built from a key returned by
 * StringHelper and an initial value, plus an empty init hook and a fixed close-delay lookup.
 */
package com.kwad.components.ad.interstitial.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

import app.download.core.StringHelper;

public final class InterstitialConfig {
    public static IntConfigItem maxShowPerDay = new IntConfigItem(StringHelper.getString(""), 0);
    public static IntConfigItem maxCloseCount = new IntConfigItem(StringHelper.getString(""), 0);
    public static IntConfigItem minIntervalHours = new IntConfigItem(StringHelper.getString(""), 1);
    public static IntConfigItem retryCount = new IntConfigItem(StringHelper.getString(""), 0);
    /**
     * maxTotalShows starts at 999, while five of the eight int items start at 0, minIntervalHours
     * starts at 1 and maxPlayCount at 3.
     */
    public static IntConfigItem maxTotalShows = new IntConfigItem(StringHelper.getString(""), 999);
    public static IntConfigItem cooldownSeconds = new IntConfigItem(StringHelper.getString(""), 0);
    public static BooleanConfigItem enableFeature = new BooleanConfigItem(StringHelper.getString(""), false);
    public static IntConfigItem showThreshold = new IntConfigItem(StringHelper.getString(""), 0);
    public static IntConfigItem maxPlayCount = new IntConfigItem(StringHelper.getString(""), 3);

    /**
     * The body is empty; calling this static method forces class initialization, which creates
     * every static item above.
     */
    @InvokeBy(invokerClass = AppConfigManager.class, methodId = "initConfigList")
    public static void init() {
    }

    // Members that callers use and this piece lacks: plain values.
    public static int getCloseDelay(com.kwad.sdk.core.response.model.AdInfo adInfo) {
        // adInfo is ignored, so every ad gets 0.
        return 0;
    }
}
