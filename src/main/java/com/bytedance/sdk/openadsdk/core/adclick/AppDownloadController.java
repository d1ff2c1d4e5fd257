/*
 * Click handler for download-type ads. It turns download lifecycle callbacks into numeric status
 * codes, keeps a map of extras, and sends click events with that map. The listener records status
 * 1 to 7 in the shared status field and forwards each event in one of two ways: through
 * scheduleReport when the SDK runs in several processes, or to materialCache when it does not.
 * Setters fill params, which onWindowFocus replaces with a fresh map. onAdReady, pause and
 * clearState register and unregister the listener through jsCallback, using message types 5, 8 and
 * 4 and tracking the state in the registered flag.
 */
package com.bytedance.sdk.openadsdk.core.adclick;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.component.extras.registry.ExtraParamsRegistry;
import com.bytedance.sdk.openadsdk.message.EventMessage;
import com.bytedance.sdk.openadsdk.bridge.adapter.ListenerWrapper;
import com.bytedance.sdk.openadsdk.core.mk.tracking.TrackerBroadcaster;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.mk.ipc.event.AdEventDispatcher;
import com.bytedance.sdk.openadsdk.core.download.callback.DownloadCallback;
import com.bytedance.sdk.openadsdk.core.download.callback.AdDataInterceptor;
import com.bytedance.sdk.openadsdk.core.event.config.action.ActionHandler;
import com.bytedance.sdk.openadsdk.core.tt.config.cache.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessChecker;
import com.bytedance.sdk.openadsdk.core.tracking.ReportedIdStore;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ReportItem;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class AppDownloadController extends AdClickHandler {
    /**
     * Starts as null and is first assigned in onWindowFocus. The setters and flushPendingReports
     * write into it directly, so they need onWindowFocus to have run first. reportEvent checks for
     * null before reading it.
     */
    public Map<String, Object> params;
    /**
     * Status codes written by the callbacks: idle 1, start 2, active 3, paused 4, failed 5,
     * finished 6, installed 7. pendingFlag is cleared on active and paused and set on installed.
     * DeepLinkAction reads both fields to decide whether to report again.
     */
    public final DownloadCallback listener = new DownloadCallback() {
        @Override
        public void onIdle() {
            status.set(1);
            if (MultiProcessChecker.isMultiProcess()) {
                scheduleReport(StringHelper.getString(""),
                        0, 0, null, null);
            } else if (materialCache != null) {
                materialCache.d();
            }
        }

        @Override
        public void onDownloadActive(long totalBytes, long downloadBytes, String fileName) {
            status.set(3);
            pendingFlag.set(false);
            if (MultiProcessChecker.isMultiProcess()) {
                scheduleReport(StringHelper.getString(""),
                        totalBytes, downloadBytes, fileName, adInfo.getTitle());
            } else if (materialCache != null) {
                materialCache.d(totalBytes, downloadBytes, fileName, adInfo.getTitle());
                // When the material cache has no callbacks left, the ad id is removed from the
                // reported-id store through removeAndReport.
                if (!materialCache.hasCallbacks() && adModel != null) {
                    ReportedIdStore.removeAndReport(adModel.getAdId());
                }
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long downloadBytes, String fileName) {
            status.set(5);
            if (MultiProcessChecker.isMultiProcess()) {
                scheduleReport(StringHelper.getString(""),
                        totalBytes, downloadBytes, fileName, adInfo.getTitle());
            } else if (materialCache != null) {
                materialCache.b(totalBytes, downloadBytes, fileName, adInfo.getTitle());
            }
        }

        @Override
        public void onDownloadFinished(long totalBytes, long downloadBytes, String fileName) {
            status.set(6);
            if (MultiProcessChecker.isMultiProcess()) {
                scheduleReport(StringHelper.getString(""),
                        totalBytes, downloadBytes, fileName, adInfo.getTitle());
            } else if (materialCache != null) {
                materialCache.d(totalBytes, fileName, adInfo.getTitle());
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long downloadBytes, String fileName) {
            status.set(4);
            pendingFlag.set(false);
            if (MultiProcessChecker.isMultiProcess()) {
                scheduleReport(StringHelper.getString(""),
                        totalBytes, downloadBytes, fileName, adInfo.getTitle());
            } else if (materialCache != null) {
                materialCache.hc(totalBytes, downloadBytes, fileName, adInfo.getTitle());
            }
        }

        @Override
        public void onDownloadStart() {
            status.set(2);
            if (MultiProcessChecker.isMultiProcess()) {
                scheduleReport(StringHelper.getString(""),
                        0, 0, null, null);
            } else if (materialCache != null) {
                materialCache.d();
            }
        }

        @Override
        public void onInstalled(long totalBytes, long downloadBytes, String fileName) {
            status.set(7);
            pendingFlag.set(true);
            // A null or empty file name becomes the empty string, so both paths below get a
            // non-null name.
            if (TextUtils.isEmpty(fileName)) {
                fileName = "";
            }
            if (MultiProcessChecker.isMultiProcess()) {
                scheduleReport(StringHelper.getString(""),
                        totalBytes, downloadBytes, fileName, adInfo.getTitle());
            } else if (materialCache != null) {
                materialCache.d(fileName, adInfo.getTitle());
            }
        }
    };

    public AppDownloadController(Context context, AdModel adModel, String codeId, boolean isFullScreenVideo) {
        super(context, adModel, codeId, isFullScreenVideo);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * Puts the report label, the download listener, the code id, a handler that opens the ad
     * target, the download helper and this object's hash code into params. onAdReady calls it
     * before it registers the listener.
     */
    private void flushPendingReports() {
        ReportItem reportItem = adModel.getReportItem();
        if (reportItem != null) {
            this.params.put(StringHelper.getString(""), reportItem.getLabel());
        }
        this.params.put(StringHelper.getString(""), listener);
        this.params.put(StringHelper.getString(""), codeId);
        this.params.put(StringHelper.getString(""), new ActionHandler() {
            @Override
            public boolean handle(Map<String, Object> params) {
                return openAdTarget(getContext(), adModel, codeId);
            }
        });
        this.params.put(StringHelper.getString(""), getDownloadHelper());
        this.params.put(StringHelper.getString(""), hashCode());
    }

    @Override
    public void handleClick(AdModel adModel, boolean z) {
        if (getContext() == null) {
            return;
        }
        reportEvent(AppEnvUtils.getAdExtJson(adModel), z);
    }

    @Override
    public void setDownloadMode(boolean downloadMode) {
        this.params.put(StringHelper.getString(""), downloadMode);
    }

    @Override
    public boolean openDeepLink() {
        return false;
    }

    @Override
    public boolean canShowLanding() {
        return false;
    }

    @Override
    public void setVisible(boolean visible) {
        this.params.put(StringHelper.getString(""), visible);
    }

    @Override
    public boolean isDownloadable() {
        return jsCallback != null &&
                AdEventDispatcher.invokeForInt(jsCallback, getAdScene()) == 2;
    }

    @Override
    public boolean dispatchByStatus(JSONObject adInfo, boolean isFullScreenVideo) {
        return false;
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
        this.params.put(StringHelper.getString(""), paused);
    }

    @Override
    public void pause() {
        if (this.adInfo == null) {
            return;
        }
        registered.set(false);
        if (jsCallback != null) {
            jsCallback.apply(UiStringHelper.getAdLoaderForType(8, Void.class).setExtra(0, new ParamsBuilder()
                    .add(StringHelper.getString(""), true)
                    .add(StringHelper.getString(""), getAdScene())).build());
        }
        onAdReady();
    }

    @Override
    public void setStatusCode(int statusCode) {
        this.params.put(StringHelper.getString(""), statusCode);
    }

    @Override
    public void reportEvent(JSONObject adExtraObject, boolean isFullScreenVideo) {
        AppEnvUtils.registerRenderers();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(StringHelper.getString(""), adModel);
        hashMap.put(StringHelper.getString(""), getContext());
        hashMap.put(StringHelper.getString(""), isDownloadable());
        ReportItem reportItem = this.adModel.getReportItem();
        if (reportItem != null) {
            hashMap.put(StringHelper.getString(""), reportItem.getLabel());
        }
        if (this.params != null) {
            hashMap.putAll(this.params);
        }
        hashMap.put(StringHelper.getString(""), listener);
        hashMap.put(StringHelper.getString(""), codeId);
        hashMap.put(StringHelper.getString(""), AppEnvUtils.mapSchemeToCode(codeId));
        hashMap.put(StringHelper.getString(""), new ActionHandler() {
            @Override
            public boolean handle(Map<String, Object> params) {
                return openAdTarget(getContext(), adModel, codeId);
            }
        });
        hashMap.put(StringHelper.getString(""), getDownloadHelper());
        hashMap.putAll(ExtraParamsRegistry.getInstance().getParams(adModel.hashCode() + adModel.getVersionId()));
        hashMap.put(StringHelper.getString(""), true);
        hashMap.put(StringHelper.getString(""), getAdScene());
        hashMap.put(StringHelper.getString(""), isFullScreenVideo);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap.put(StringHelper.getString(""), getAdScene());
        HashMap<String, Object> hashMap3 = new HashMap<>();
        AdConfigManager.sendAdEvent(adModel, hashMap2, StringHelper.getString(""), hashMap, codeId, hashMap3);
    }

    @Override
    public void onWindowFocus(boolean hasFocus) {
        AdEventDispatcher.reportClick(codeId, adModel, null, getAdScene());
        AdEventDispatcher.reportPlayStatus(adModel, getAdScene(), hasFocus);
        this.params = new HashMap<>();
    }

    @Override
    public synchronized void onAdReady() {
        flushPendingReports();
        registered.set(true);
        if (jsCallback != null) {
            ParamsBuilder params = new ParamsBuilder<>()
                    .add(StringHelper.getString(""), getAdScene())
                    .add(StringHelper.getString(""), ListenerWrapper.wrap(listener));
            jsCallback.apply(EventMessage.obtain().setWhat(5).setDataClass(Void.class).setExtra(0, params).build());
        }
    }

    /**
     * Does nothing when there is no ad info. The type 4 unregister message is sent only while
     * registered is true, and the flag is cleared before sending, so a second call sends nothing
     * more. tryShowPopup runs on every call that gets past the first check.
     */
    @Override
    public synchronized void clearState() {
        if (adInfo == null) {
            return;
        }

        if (jsCallback != null && SdkConfig.versionCode >= 6400 && !SdkConfig.isSdkEnabled()) {
            AdEventDispatcher.reportWithListener((AdDataInterceptor) null, getAdScene());
        }
        if (registered != null && registered.get()) {
            registered.set(false);
            if (jsCallback != null) {
                ParamsBuilder params = new ParamsBuilder<>()
                        .add(StringHelper.getString(""), getAdScene());
                jsCallback.apply(EventMessage.obtain().setWhat(4).setDataClass(Void.class)
                        .setExtra(0, params).build());
            }
        }
        tryShowPopup();
    }

    @Override
    public Map<String, Object> getExtras() {
        return this.params;
    }
}
