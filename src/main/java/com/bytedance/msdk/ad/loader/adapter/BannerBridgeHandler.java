/*
 * Drives a banner ad for the plugin bridge: dispatch turns method numbers into an error report, a
 * load, or close, show and pause actions on the loaded ad. loadAd creates an AdLoader as
 * controller, gives it extraParams and the ad info, loads it and passes it to callbackAd, but only
 * while no callback has been sent. close, show and pause do nothing until controller is set. Each
 * then runs through runWithRetry and acts only if controller.getAd() is non-null, so calls made
 * before a load or before the ad exists are dropped.
 */
package com.bytedance.msdk.ad.loader.adapter;

import android.view.View;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.api.common.ads.banner.BannerAd;
import com.bytedance.msdk.api.adapter.core.base.task.runner.AdRunnable;
import com.bytedance.msdk.adapter.AdContext;
import com.bytedance.msdk.render.AdController;
import com.bytedance.msdk.render.AdLoader;
import com.bytedance.msdk.util.Logger2;

import java.util.Map;

import app.download.core.StringHelper;

public class BannerBridgeHandler extends BaseAdAdapter {
    /**
     * Set by loadAd and read by close, show and pause; null until the first accepted load.
     */
    public AdController controller;

    public BannerBridgeHandler(String mediationName, AdContext context) {
        super(mediationName, context);
    }

    public void close() {
        if (controller != null) {
            // The ad is fetched inside the runnable, so a retried run acts on whatever ad the
            // controller holds at that moment.
            runWithRetry(new AdRunnable() {
                @Override
                public void run() {
                    BannerAd ad = (BannerAd) controller.getAd();
                    if (ad != null) {
                        ad.close(null);
                    }
                }
            });
        }
    }

    public void show() {
        if (controller != null) {
            runWithRetry(new AdRunnable() {
                @Override
                public void run() {
                    // show is wrapped twice, runWithLoadLimit inside runWithRetry, while close and
                    // pause go through runWithRetry alone.
                    runWithLoadLimit(new AdRunnable() {
                        @Override
                        public void run() {
                            BannerAd ad = (BannerAd) controller.getAd();
                            if (ad != null) {
                                ad.show((View) null);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public <T> T dispatch(int method, PluginValueSet valueSet, Class<T> valueType) {
        // 8123 reports an error, 8107 loads the ad, 1008/1009/1014 drive the loaded banner
        if (method == 8123) {
            int errorCode = valueSet.intValue(8014);
            String errorMsg = valueSet.stringValue(8015);
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + errorCode + StringHelper.getString("") + errorMsg);
            notifyError(errorCode, errorMsg);
        } else if (method == 8107) {
            // Without a valueSet the load still runs with price 0 and no extras, so setPrice and
            // the merge are both skipped.
            double price = 0.0d;
            Map<String, Object> extras = null;
            if (valueSet != null) {
                price = valueSet.doubleValue(8409);
                extras = valueSet.objectValue(8075, Map.class);
            }
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + price + StringHelper.getString("") + extras);
            loadAd(price, extras);
        } else if (method == 1008) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            close();
            return null;
        } else if (method == 1009) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            show();
        } else if (method == 1014) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            pause();
        }
        return null;
    }

    public void loadAd(double price, Map<String, Object> extras) {
        if (!isCallbackSent()) {
            Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
            // Each accepted load replaces any earlier controller with a new AdLoader that receives
            // this handler's callback.
            controller = new AdLoader(this, callback);
            controller.setExtraParams(this.extraParams);
            controller.setAdInfo(adInfo.getInfo());
            // the price only applies in pricing mode 1
            if (price > 0d && getPricingMode() == 1) {
                // For example, a price of 1.5 is set only when getPricingMode() returns 1; a price
                // of 0 or below is never set.
                controller.setPrice(price);
            }
            // Extras are merged into extraParams after setExtraParams was called and before load.
            // The added keys stay in extraParams for any later load.
            if (extras != null) {
                extraParams.putAll(extras);
            }
            controller.load(extraParams);
            // The controller is handed to callbackAd as soon as load returns.
            callbackAd(controller);
        } else {
            Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
        }
    }

    /**
     * Pauses the current banner through runWithRetry; nothing happens without a controller or an
     * ad.
     */
    public void pause() {
        if (controller != null) {
            runWithRetry(new AdRunnable() {
                @Override
                public void run() {
                    BannerAd ad = (BannerAd) controller.getAd();
                    if (ad != null) {
                        ad.pause();
                    }
                }
            });
        }
    }
}
