/*
 * Holds the per-activity state of a reward video screen and manages the ad renderers attached to
 * it. init stores the ad material and, only for interaction type 4, creates one primary renderer.
 * bindRenderer creates or reuses extra renderers keyed by URL in a synchronized map, and
 * DownloadHandler calls it when a WebView download starts. pause and release walk the primary
 * renderer and every mapped renderer, and release also posts a report through a cross-process
 * service on a background task. setProgressListener and registerJsCallback attach callbacks to the
 * primary renderer, so init must have produced one first: setProgressListener returns early
 * without it, while registerJsCallback expects it to be non-null.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.IAdService;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.download.RendererFactory;
import com.bytedance.sdk.openadsdk.core.adclick.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.adclick.AdMaterialUtils;
import com.bytedance.sdk.openadsdk.core.adclick.WebPageRenderer;
import com.bytedance.sdk.openadsdk.core.mk.intercept.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.download.bridge.callback.JsMessageCallback;
import com.bytedance.sdk.openadsdk.core.mk.tracking.AdRenderer;
import com.bytedance.sdk.openadsdk.core.mk.tracking.TrackerCallback;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.MultiProcessAidl;
import com.bytedance.sdk.openadsdk.core.multipro.state.AdStateRecord;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ClickInfo;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Activity自身的变量用controller管理
 */
public class RewardController {
    /**
     * Hosting activity, passed to every renderer created here and notified by DownloadHandler when
     * a download starts.
     */
    public TTBaseVideoActivity activity;

    /**
     * Ad data, set once by init; it decides whether a primary renderer exists and supplies
     * download info and config to each renderer.
     */
    public AdModel material;
    public String sourceTag;

    /**
     * Tag sent in the report that release posts; null until init runs.
     */
    public String eventTag;
    /**
     * Read and then cleared by the JS callback, which forwards it as the clicked view.
     */
    public View clickedView = null;

    /**
     * Renderers made by bindRenderer, keyed by download URL, so each URL gets at most one
     * instance; the synchronized wrapper guards single get and put calls from different threads.
     */
    public final Map<String, AdRenderer> rendererMap = Collections.synchronizedMap(new HashMap<String, AdRenderer>());
    /**
     * Primary renderer, created only for interaction type 4; when null, handleViewClick takes the
     * plain onClick path.
     */
    public AdRenderer renderer;

    /**
     * Last time each callback kind was flagged as first; each field is compared with
     * NativeExpressView.CALLBACK_INTERVAL in setProgressListener and only moves when a flag is
     * raised.
     */
    public long lastShowTime = 0L;
    public long lastVideoTime = 0L;
    public long lastPauseTime = 0L;
    public long lastPlayTime = 0L;
    public long lastProgressTime = 0L;
    public long lastEndCardTime = 0L;

    /**
     * Copied onto the action handler of each renderer that bindRenderer touches.
     */
    public boolean soundEnabled = true;

    public final DownloadHandler downloadHandler = new DownloadHandler();
    /**
     * Guards init, so a second call keeps the first material, tags and renderer.
     */
    public boolean initialized = false;

    public RewardController(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Destroys the primary renderer, then each mapped one, then posts the report; a failure while
     * posting is logged, so that step does not throw out of release.
     */
    public void release() {
        if (renderer != null) {
            renderer.destroy();
        }
        for(Map.Entry<String, AdRenderer> entry : rendererMap.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().destroy();
            }
        }
        try {
            reportEvent(eventTag);
        } catch (Throwable throwable) {
            LogUtils.error(StringHelper.getString(""),
                    StringHelper.getString(""), throwable);
        }
    }

    public void init(AdModel material, String sourceTag, String eventTag) {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        this.material = material;
        this.sourceTag = sourceTag;
        // createRenderer reads material and sourceTag, so both must be assigned before this call.
        createRenderer();
        this.eventTag = eventTag;
    }

    public boolean hasRenderer() {
        if (renderer == null) {
            return false;
        }
        return true;
    }

    /**
     * The activity is re-attached to the primary renderer before it pauses; mapped renderers are
     * paused without re-attaching.
     */
    public void pause() {
        if (renderer != null) {
            renderer.attachActivity(activity);
            renderer.pause();
        }
        for(Map.Entry<String, AdRenderer> entry : rendererMap.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().pause();
            }
        }
    }

    /**
     * 绑定App下载事件
     *
     * @param url  下载地址
     */
    public void bindRenderer(String url, boolean open) {
        // Reuses the renderer already mapped to url, or creates and stores a new one. In both
        // branches, open=true applies a config built from material, the sound flag goes to the
        // action handler, and download info is bound. For example, the first call for URL u
        // creates and stores a renderer, and a second call for u rebinds that same instance. A key
        // mapped to null is left as it is.
        AdRenderer tmpRenderer;
        AdActionHandler actionHandler;
        if (rendererMap.containsKey(url)) {
            tmpRenderer = rendererMap.get(url);
            if (tmpRenderer != null) {
                if (open) {
                    tmpRenderer.applyConfig(AdMaterialUtils.buildConfig(material));
                }
                // Only these two renderer types expose an action handler; any other type skips the
                // sound setting.
                if (tmpRenderer instanceof AdClickHandler) {
                    actionHandler = ((AdClickHandler) tmpRenderer).getDownloadHelper();
                    actionHandler.setSoundEnabled(soundEnabled);
                } else if (tmpRenderer instanceof WebPageRenderer) {
                    actionHandler = ((WebPageRenderer) tmpRenderer).getActionHandler();
                    actionHandler.setSoundEnabled(soundEnabled);
                }
                tmpRenderer.bindDownload(AppEnvUtils.getDownloadInfo(material), false);
            }
        } else {
            tmpRenderer = RendererFactory.createForUrl(activity, url, material, sourceTag);
            if (open) {
                tmpRenderer.applyConfig(AdMaterialUtils.buildConfig(material));
            }

            if (tmpRenderer instanceof AdClickHandler) {
                actionHandler = ((AdClickHandler) tmpRenderer).getDownloadHelper();
                actionHandler.setSoundEnabled(soundEnabled);
            } else if (tmpRenderer instanceof WebPageRenderer) {
                actionHandler = ((WebPageRenderer) tmpRenderer).getActionHandler();
                actionHandler.setSoundEnabled(soundEnabled);
            }
            // Stored before binding, so a later call with the same URL takes the reuse branch.
            rendererMap.put(url, tmpRenderer);
            tmpRenderer.bindDownload(AppEnvUtils.getDownloadInfo(material), false);
        }
    }

    public DownloadHandler getDownloadHandler() {
        return downloadHandler;
    }

    public AdRenderer getRenderer() {
        return renderer;
    }

    public void iterateRenderers() {
        for (Map.Entry<String, AdRenderer> entry : rendererMap.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue();
            }
        }
    }

    /**
     * With a primary renderer and a non-null view, three branches send a command to the listener,
     * and the first branch accepts two ids. Other ids get no callback. Without a renderer or a
     * view, the click goes to onClick with the given ClickInfo.
     */
    public void handleViewClick(View view, ClickListener listener, ClickInfo clickInfo) {
        if (renderer != null && view != null) {
            if (view.getId() == 2114387615 ||
                    view.getId() == 2114387636) {
                listener.onCommand(StringHelper.getString(""), null);
            } else if (view.getId() == 2114387881) {
                listener.onCommand(StringHelper.getString(""), null);
            } else if (view.getId() == 2114387799) {
                listener.onCommand(StringHelper.getString(""), null);
            }
        } else {
            listener.onClick(view, clickInfo);
        }
    }

    /**
     * Dereferences renderer directly, so a primary renderer must exist. The callback returns true
     * for every message but acts only on type 1 with non-empty msg, category and label. One
     * category and label pair forwards the stored clickedView as a click. Other pairs report an
     * event for the material through EventLogger.
     */
    public void registerJsCallback(ClickListener listener) {
        renderer.addAction(1, new JsMessageCallback() {
            @Override
            public boolean onMessage(int type, String msg, String category, String label, Object object) {
                if (type == 1) {
                    if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(category) && !TextUtils.isEmpty(label)) {
                        if ((category.equals(StringHelper.getString("")) ||
                                category.equals(StringHelper.getString("")))
                                && label.equals(StringHelper.getString(""))) {
                            // A fresh ClickInfo is passed, not one carried by the message.
                            listener.onClick(clickedView, new ClickInfo());
                            // Cleared so a later message cannot forward the same view again.
                            clickedView = null;
                        } else if (category.equals(StringHelper.getString("")) ||
                                category.equals(StringHelper.getString(""))) {
                            if (label.equals(StringHelper.getString(""))) {
                                EventLogger.reportWithCallback(material, category,
                                        StringHelper.getString(""), null);
                            } else if (label.equals(StringHelper.getString(""))) {
                                EventLogger.reportWithCallback(material, category,
                                        StringHelper.getString(""), null);
                            }
                        }
                        return true;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            }
        });
    }

    /**
     * Only interaction type 4 gets a primary renderer; for other types, or null material, it stays
     * null.
     */
    private void createRenderer() {
        if (material != null && material.getInteractionType() == 4) {
            renderer = RendererFactory.create(activity, material, sourceTag, false);
        }
    }

    /**
     * Same creation rule as createRenderer, but it skips when a renderer already exists, so
     * repeated calls never replace it; it does not check initialized.
     */
    public void ensureRenderer() {
        if (renderer == null && material != null && material.getInteractionType() == 4) {
            renderer = RendererFactory.create(activity, material, sourceTag, false);
        }
    }

    /**
     * Fetches the binder for the given process type from the MultiProcessAidl singleton and wraps
     * it with the AIDL asInterface call into an IAdService proxy.
     */
    public IAdService getAdManager(int processType) {
        MultiProcessAidl multiProcessAidl = MultiProcessAidl.getInstance(SdkContext.getContext());
        return IAdService.SdkManagerFactory.asInterface(multiProcessAidl.getBinder(processType));
    }

    /**
     * Runs off the calling thread through TaskExecutor, with 5 passed alongside the task; any
     * failure of the remote call is caught and logged inside the task.
     */
    private void reportEvent(final String tag) {
        TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                try {
                    // Process type 3 selects which binder receives the report.
                    getAdManager(3).sendReport(tag, StringHelper.getString(""),
                            0L, 0L, "", "");
                } catch (Throwable e) {
                    LogUtils.error(StringHelper.getString(""),
                            StringHelper.getString(""), e);
                }
            }
        }, 5);
    }

    /**
     * Does nothing without a primary renderer. A null listener is allowed: the timestamps still
     * update, but nothing is forwarded.
     */
    public void setProgressListener(final ProgressListener listener) {
        if (renderer == null) {
            return;
        }
        // 每种回调距上次超过间隔时才标记为 first
        renderer.handleEvent(new TrackerCallback() {
            @Override
            public void onDownloadActive(long startTime, long currentTime, String playUrl, String btnText) {
                boolean first = false;
                // The comparison is strict. If the timestamp was set at time T, a callback at T
                // plus the interval plus 1 ms is flagged first and moves the timestamp, while one
                // at exactly T plus the interval is not.
                if (System.currentTimeMillis() - lastVideoTime > NativeExpressView.CALLBACK_INTERVAL) {
                    first = true;
                    // Only a flagged callback moves the timestamp, so a burst of closely spaced
                    // callbacks yields one true followed by false values until the interval has
                    // passed.
                    lastVideoTime = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onPlayStart(first, startTime, currentTime, playUrl, btnText);
                }
            }

            @Override
            public void onDownloadPaused(long position, long current, String playUrl, String btnText) {
                boolean first = false;
                // Paused callbacks use lastPlayTime as their timer and are forwarded as
                // onVideoPause.
                if (System.currentTimeMillis() - lastPlayTime > NativeExpressView.CALLBACK_INTERVAL) {
                    first = true;
                    lastPlayTime = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onVideoPause(first, position, current, playUrl, btnText);
                }
            }

            @Override
            public void onIdle() {
                boolean first = false;
                // Idle callbacks carry no data, so only the first flag reaches onShow.
                if (System.currentTimeMillis() - lastProgressTime > NativeExpressView.CALLBACK_INTERVAL) {
                    first = true;
                    lastProgressTime = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onShow(first);
                }
            }

            @Override
            public void onDownloadFinished(long startTime, String playUrl, String btnText) {
                boolean first = false;
                // Finished callbacks use lastShowTime and are forwarded as onVideoProgress.
                if (System.currentTimeMillis() - lastShowTime > NativeExpressView.CALLBACK_INTERVAL) {
                    first = true;
                    lastShowTime = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onVideoProgress(first, startTime, playUrl, btnText);
                }
            }

            @Override
            public void onInstalled(String playUrl, String btnText) {
                boolean first = false;
                // Installed callbacks use lastEndCardTime and are forwarded as onPageLoad.
                if (System.currentTimeMillis() - lastEndCardTime > NativeExpressView.CALLBACK_INTERVAL) {
                    first = true;
                    lastEndCardTime = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onPageLoad(first, playUrl, btnText);
                }
            }

            @Override
            public void onDownloadFailed(long startTime, long currentTime, String playUrl, String btnText) {
                boolean first = false;
                // Failed callbacks use lastPauseTime and are forwarded as onVideoResume.
                if (System.currentTimeMillis() - lastPauseTime > NativeExpressView.CALLBACK_INTERVAL) {
                    first = true;
                    lastPauseTime = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onVideoResume(first, startTime, currentTime, playUrl, btnText);
                }
            }
        });
    }

    /**
     * No-op when there is no primary renderer.
     */
    public void updateStateSource(AdStateRecord.StateSource stateSource) {
        if (renderer != null) {
            renderer.setStateSource(stateSource);
        }
    }

    /**
     * Receives renderer events forwarded by setProgressListener; in each method, first is true
     * when that method's own timestamp was older than the callback interval.
     */
    public interface ProgressListener {
        void onPlayStart(boolean firstTime, long startTime, long currentTime, String url, String btnText);

        void onVideoPause(boolean first, long startTime, long currentTime, String url, String btnText);

        void onVideoResume(boolean first, long startTime, long currentTime, String url, String btnText);

        void onShow(boolean first);

        void onVideoProgress(boolean first, long currentTime, String url, String btnText);

        void onPageLoad(boolean first, String url, String btnText);
    }

    /**
     * onCommand serves the recognised view ids when a primary renderer exists; onClick serves
     * plain clicks and clicks replayed from JS messages.
     */
    public interface ClickListener {
        void onCommand(String command, JSONObject extra);

        void onClick(View view, ClickInfo clickInfo);
    }

    /**
     * WebView download listener: each download start binds or reuses the renderer for that URL
     * with config applied, then tells the activity with the value 1.
     */
    public class DownloadHandler implements DownloadListener {
        /**
         * Starts true and is changed through setDownloadEnabled.
         */
        public boolean downloadEnabled = true;

        public void setDownloadEnabled(boolean downloadEnabled) {
            this.downloadEnabled = downloadEnabled;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            setDownloadEnabled(this.downloadEnabled);
            // Passing open=true applies the material config to both new and reused renderers.
            bindRenderer(url, true);
            activity.onDownloadStarted(1);
        }
    }
}
