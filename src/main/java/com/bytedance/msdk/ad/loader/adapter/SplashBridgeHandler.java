/*
 * Drives a splash ad for the plugin bridge. dispatch maps method numbers to an error report, a
 * load, or close, show, stop and resume on the loaded ad. loadAd creates a VideoAdLoader as
 * controller and hands it, with the price and extras, to loadWithPrice, but only while no callback
 * has been sent. Every action waits for controller to be set, runs through runWithRetry, and
 * touches the SplashAd only if controller.getAd() returns one.
 */
package com.bytedance.msdk.ad.loader.adapter;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.api.adapter.core.base.task.runner.AdRunnable;
import com.bytedance.msdk.api.common.ads.splash.SplashAd;
import com.bytedance.msdk.adapter.AdContext;
import com.bytedance.msdk.render.AdController;
import com.bytedance.msdk.render.VideoAdLoader;
import com.bytedance.msdk.util.Logger2;

import java.util.Map;

import app.download.core.StringHelper;

public class SplashBridgeHandler extends BaseAdAdapter {
    /**
     * Assigned by loadAd; every action checks it first, so all of them do nothing before the first
     * accepted load.
     */
    public AdController controller;

    public SplashBridgeHandler(String mediationName, AdContext context) {
        super(mediationName, context);
    }

    public void close() {
        if (controller != null) {
            runWithRetry(new AdRunnable() {
                @Override
                public void run() {
                    // close is wrapped twice, runWithLoadLimit inside runWithRetry, so the close
                    // is subject to both base-class gates.
                    runWithLoadLimit(new AdRunnable() {
                        @Override
                        public void run() {
                            SplashAd ad = (SplashAd) controller.getAd();
                            if (ad != null) {
                                ad.close();
                            }
                        }
                    });
                }
            });
        }
    }

    public void show() {
        if (controller != null) {
            runWithRetry(new AdRunnable() {
                @Override
                public void run() {
                    // show is gated by runWithShowLimit, not by the load limit that close uses.
                    runWithShowLimit(new AdRunnable() {
                        @Override
                        public void run() {
                            // The ad is read when the inner runnable runs, not when show is
                            // called.
                            SplashAd ad = (SplashAd) controller.getAd();
                            if (ad != null) {
                                ad.show();
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public <T> T dispatch(int method, PluginValueSet valueSet, Class<T> valueType) {
        // 8123 reports an error, 8107 loads the ad, 1009/1008/1019/1011 drive the loaded splash ad
        if (method == 8123) {
            int errorCode = valueSet.intValue(8014);
            String errorMsg = valueSet.stringValue(8015);
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + errorCode + StringHelper.getString("") + errorMsg);
            notifyError(errorCode, errorMsg);
        } else if (method == 8107) {
            double price = 0.0d;
            Map<String, Object> extras = null;
            // Without a valueSet, loadWithPrice receives price 0 and null extras.
            if (valueSet != null) {
                price = valueSet.doubleValue(8409);
                extras = valueSet.objectValue(8075, Map.class);
            }
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + price + StringHelper.getString("") + extras);
            loadAd(price, extras);
        } else if (method == 1009) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            close();
        } else if (method == 1008) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            show();
        } else if (method == 1019) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            stop();
        } else if (method == 1011) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            resume();
        }
        return null;
    }

    public void loadAd(double price, Map<String, Object> extras) {
        if (!isCallbackSent()) {
            Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
            // Each accepted load replaces any earlier controller with a new VideoAdLoader that
            // receives this handler's callback.
            controller = new VideoAdLoader(this, callback);
            // Price and extras are passed to loadWithPrice in the base class rather than being
            // applied here.
            loadWithPrice(controller, price, extras);
        } else {
            Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
        }
    }

    /**
     * Calls onResume with argument 2 on the current splash ad under runWithRetry only; it is
     * skipped without a controller or an ad.
     */
    public void resume() {
        if (controller != null) {
            runWithRetry(new AdRunnable() {
                @Override
                public void run() {
                    SplashAd ad = (SplashAd) controller.getAd();
                    if (ad != null) {
                        ad.onResume(2);
                    }
                }
            });
        }
    }

    /**
     * Calls onStop with argument 1, with the same runWithRetry wrapping and null guards as resume.
     */
    public void stop() {
        if (controller != null) {
            runWithRetry(new AdRunnable() {
                @Override
                public void run() {
                    SplashAd ad = (SplashAd) controller.getAd();
                    if (ad != null) {
                        ad.onStop(1);
                    }
                }
            });
        }
    }
}
