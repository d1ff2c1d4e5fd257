/*
 * Video loader adapter that maps plugin codes to load results and playback events. Code 8107
 * creates a VideoAdController as videoListener and loads it with the price and config from the
 * message. Codes 1008, 1009, 1014, 1015 and 1016 post start, pause, complete, close and skip to
 * that controller's VideoEventListener. Each notify method does nothing until videoListener
 * exists, and it reads the listener inside the posted task at run time. Start is wrapped in
 * runWithRetry and pause in runWithLoadLimit, while the other events run directly in the posted
 * task.
 */
package com.bytedance.msdk.ad.loader.adapter;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.api.adapter.core.base.task.runner.AdRunnable;
import com.bytedance.msdk.api.adapter.core.video.VideoEventListener;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.adapter.AdContext;
import com.bytedance.msdk.render.AdController;
import com.bytedance.msdk.mediation.adapter.bridge.VideoAdController;

import java.util.Map;

import app.download.core.StringHelper;

public class VideoAdapter extends BaseAdAdapter {

    /**
     * Set only by loadAd, and also read through the static getController.
     */
    public AdController videoListener;

    public VideoAdapter(String adnTag, AdContext listener) {
        super(adnTag, listener);
    }

    public static AdController getController(VideoAdapter adapter) {
        return adapter.videoListener;
    }

    public void notifyPlay() {
        if (videoListener != null) {
            postTask(new AdRunnable() {
                @Override
                public void run() {
                    runWithRetry(new AdRunnable() {
                        @Override
                        public void run() {
                            // The controller's ad listener is cast to VideoEventListener, and a
                            // null listener skips the event.
                            VideoEventListener videoEvent = (VideoEventListener) videoListener.getAdListener();
                            if (videoEvent != null) {
                                videoEvent.onVideoStart();
                            }
                        }
                    });
                }
            });
        }
    }

    public void notifyPause2() {
        if (videoListener != null) {
            postTask(new AdRunnable() {
                @Override
                public void run() {
                    runWithLoadLimit(new AdRunnable() {
                        @Override
                        public void run() {
                            // Same lookup as start, but wrapped in runWithLoadLimit instead of
                            // runWithRetry.
                            VideoEventListener videoEvent = (VideoEventListener) videoListener.getAdListener();
                            if (videoEvent != null) {
                                videoEvent.onVideoPause();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Skip, close and complete run directly inside postTask, with no retry or load-limit wrapper.
     */
    public void notifySkip() {
        if (videoListener != null) {
            postTask(new AdRunnable() {
                @Override
                public void run() {
                    VideoEventListener videoEvent = (VideoEventListener) videoListener.getAdListener();
                    if (videoEvent != null) {
                        videoEvent.onVideoSkip();
                    }
                }
            });
        }
    }

    public void notifyClose() {
        if (videoListener != null) {
            postTask(new AdRunnable() {
                @Override
                public void run() {
                    VideoEventListener videoEvent = (VideoEventListener) videoListener.getAdListener();
                    if (videoEvent != null) {
                        videoEvent.onVideoClose();
                    }
                }
            });
        }
    }

    public void notifyComplete() {
        if (videoListener != null) {
            postTask(new AdRunnable() {
                @Override
                public void run() {
                    VideoEventListener videoEvent = (VideoEventListener) videoListener.getAdListener();
                    if (videoEvent != null) {
                        videoEvent.onVideoComplete();
                    }
                }
            });
        }
    }

    @Override
    public <T> T dispatch(int code, PluginValueSet valueSet, Class<T> cls) {
        // Code 8123 reads the error code and message from keys 8014 and 8015 and passes them to
        // notifyError.
        if (code == 8123) {
            int errorCode = valueSet.intValue(8014);
            String msg = valueSet.stringValue(8015);
            Logger2.logInfo(StringHelper.getString(""),
                    new StringBuilder(StringHelper.getString(""))
                            .append(errorCode).append(StringHelper.getString("")).append(msg).toString());
            notifyError(errorCode, msg);
        } else if (code == 8107) {
            Map adConfig = null;
            double price = 0;
            // A null valueSet leaves the price at 0 and the config null rather than failing.
            if (valueSet != null) {
                price = valueSet.doubleValue(8409);
                adConfig = valueSet.objectValue(8075, Map.class);
            }
            Logger2.logInfo(StringHelper.getString(""),
                    new StringBuilder(StringHelper.getString(""))
                            .append(price).append(StringHelper.getString("")).append(adConfig).toString());
            loadAd(price, adConfig);
        } else if (code == 1008) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            notifyPlay();
        } else if (code == 1009) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            notifyPause2();
        } else if (code == 1014) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            notifyComplete();
        } else if (code == 1015) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            notifyClose();
        } else if (code == 1016) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            notifySkip();
        }
        return null;
    }

    public void loadAd(double price, Map<String, Object> adConfig) {
        // Only a load made before any callback creates a controller. Later ones are logged and
        // ignored, which keeps the existing videoListener.
        if (!isCallbackSent()) {
            Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
            // The controller is stored before loadWithPrice runs, so the notify methods can reach
            // it from this point on.
            videoListener = new VideoAdController(this, callback);
            loadWithPrice(videoListener, price, adConfig);
        } else {
            Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
        }
    }
}
