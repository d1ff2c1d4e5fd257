/*
 * Handles a click on an ad by trying a chain of ways to act on it, each falling back to the next.
 * handleClick may first run a ClickHandler confirmation step, then asks EventReporter about live
 * state, then handleDownloadOrLanding tries a live takeover and an AppOpener launch before
 * handleLanding tries the extra-info parameter URL, the target URL, a token deep link and finally
 * status-based dispatch of the ad's ext JSON. A token deep link posts message 9 to a main-looper
 * SafeHandler three seconds later, and handleMessage reports success if the app is then in the
 * background or failure and a fallback otherwise. In multi-process mode tracker callbacks are
 * registered with a remote IAdService off the main thread, kept in pendingReports and unregistered
 * later by flushPendingReports. Subclasses supply isDownloadable, clearState, onAdReady and
 * onWindowFocus, and destroy drops bridge actions, callbacks and the context.
 */
package com.bytedance.sdk.openadsdk.core.adclick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourcesUtils;
import com.bytedance.sdk.component.utils.SafeHandler;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.DeepLinkRouter;
import com.bytedance.sdk.openadsdk.core.FeatureSwitches;
import com.bytedance.sdk.openadsdk.core.IAdService;
import com.bytedance.sdk.openadsdk.core.ReportRecord;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.deeplink.dialog.AppOpener;
import com.bytedance.sdk.openadsdk.core.deeplink.dialog.ClickHandler;
import com.bytedance.sdk.openadsdk.core.mk.intercept.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.mk.intercept.BaseInterceptor;
import com.bytedance.sdk.openadsdk.core.mk.intercept.DeepLinkResult;
import com.bytedance.sdk.openadsdk.core.download.adclick.intercept.DefaultInterceptor;
import com.bytedance.sdk.openadsdk.core.download.adclick.intercept.DownloadModeInterceptor;
import com.bytedance.sdk.openadsdk.core.download.bridge.callback.JsMessageCallback;
import com.bytedance.sdk.openadsdk.core.mk.tracking.TrackerBroadcaster;
import com.bytedance.sdk.openadsdk.core.mk.tracking.TrackerCallback;
import com.bytedance.sdk.openadsdk.core.download.wrapper.CallbackWrapper;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;
import com.bytedance.sdk.openadsdk.core.live.ad.AdShowListener;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessChecker;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.MultiProcessAidl;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.listener.RemoteTrackerListener;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings2.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.settings2.ReportItem;
import com.bytedance.sdk.openadsdk.core.stats.AdInfoCache;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoTemplateLoader;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;
import com.bytedance.sdk.openadsdk.message.EventMessage;
import com.bytedance.sdk.openadsdk.values.compat.ListenerWrapper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * Main-looper messages arrive through the SafeHandler.MessageCallback interface, and most outbound
 * calls go through the bridge function in jsCallback.
 */
public abstract class AdClickHandler extends AdHandlerBase implements SafeHandler.MessageCallback {
    /**
     * Taken from the model once in the constructor and final, so a later handleClick with a new
     * model does not refresh it; when null, dispatchIfReady and canShowLanding do nothing.
     */
    public final ReportItem adInfo;
    /**
     * Replaced on every handleClick, so the methods a click triggers see the model from the latest
     * click.
     */
    public AdModel adModel;
    /**
     * Cached by getAidlService; stays null and is looked up again while the binder lookup yields
     * nothing.
     */
    public IAdService adService;
    /**
     * Non-null while a flush is queued with the lifecycle tracker, which keeps scheduleAdPopup
     * from queueing a second one; the runnable clears it after running.
     */
    public volatile Runnable finishRunnable;
    /**
     * Int hash code concatenated with the ad id string, for example hash 42 and id "7" give "427";
     * keys remote listener registration and ReportTask sends.
     */
    public final String cacheKey;
    public String codeId;

    /**
     * Starts at 1; dispatchByStatus checks the network only in state 1, clears pendingFlag in
     * states 3 and 4 and sets it in state 6, and openLandingPage skips its request report in
     * states 3 and 4.
     */
    public final AtomicInteger status = new AtomicInteger(1);
    /**
     * Set after a successful open or dispatch; while true, openLandingPage may send its request
     * report again even though hasRequested is already set.
     */
    public final AtomicBoolean pendingFlag = new AtomicBoolean(false);
    public TrackerBroadcaster materialCache;
    public WeakReference<Context> contextRef;
    public boolean paused;
    /**
     * Together with pendingFlag, limits the request report in openLandingPage to the first call
     * unless a later open or dispatch has set the flag.
     */
    public boolean hasRequested = false;
    public final AtomicBoolean unusedFlag = new AtomicBoolean(false);
    /**
     * Bound to the main looper with this object as callback, so the delayed message 9 from
     * openLandingPageDone is handled on the UI thread by handleMessage.
     */
    public final SafeHandler handler = new SafeHandler(Looper.getMainLooper(), this);
    /**
     * When false, handleMessage still reports the failed launch but does not fall back to
     * dispatchIfReady.
     */
    public boolean allowRedirect = true;
    /**
     * Action ids given to addAction, created on first use; destroy unregisters each of them
     * through the bridge.
     */
    public HashSet<Integer> pendingActionIds;
    /**
     * Guards registerCallbackOnce so action 4 is registered with the bridge at most once per
     * handler.
     */
    public boolean callbackRegistered = false;
    /**
     * Volatile so the double-checked creation in getDownloadHelper publishes a fully built
     * instance to other threads.
     */
    public volatile AdActionHandler downloadHelper;
    /**
     * Bridge function from settings; when null, canOpenLanding returns true, checkIntercept
     * returns false and addAction only records the id.
     */
    public Function<SparseArray<Object>, Object> jsCallback;
    public volatile boolean released;
    /**
     * Chooses between the download-mode and default paths in openLandingPage, createDownloadState
     * and the AppOpener auto-open flag.
     */
    public volatile boolean downloadMode = false;
    /**
     * One task reused by scheduleReport, which overwrites its fields before each submission.
     */
    public ReportTask reportTask = new ReportTask();
    public int statusCode = 0;
    /**
     * Filled by reportToRemote and drained by flushPendingReports on executor threads; each access
     * is also synchronized on the list so a drain and clear are not interleaved with an add.
     */
    public List<ReportRecord> pendingReports = new CopyOnWriteArrayList<>();

    public int getStatus() {
        return status.get();
    }

    /**
     * The context is held weakly so an activity can be collected; getContext falls back to the
     * SDK-wide context once it is gone.
     */
    public AdClickHandler(Context context, AdModel adModel, String tag, boolean active) {
        contextRef = new WeakReference<>(context);
        this.adModel = adModel;
        this.adInfo = adModel.getReportItem();
        // An empty tag is replaced by a string derived from the model, and if that is also empty a
        // fixed string is used.
        if (TextUtils.isEmpty(tag)) {
            tag = AppEnvUtils.getAdStatusString(adModel);
        }
        this.codeId = TextUtils.isEmpty(tag) ? StringHelper.getString("") : tag;
        this.cacheKey = adModel.hashCode() + adModel.getAdId();
        this.jsCallback = SdkSettings2.getInstance().getBridgeFunction();
        // With no report item construction stops here, so materialCache stays null and the initial
        // focus handling is skipped.
        if (adInfo == null) {
            return;
        }
        // Seeds the SDK-wide context only when none is set yet, so an existing one is never
        // replaced.
        if (SdkContext.getContext() == null) {
            SdkContext.setContext(context);
        }
        this.materialCache = new TrackerBroadcaster();
        // Runs onWindowFocus and then onAdReady, so subclasses see their ready hook once during
        // construction.
        handleFocusChange(active);
    }

    /**
     * Returns false only when the bridge exists, the page limit is not 1, loading is disabled and
     * the bridge answers true to a type 6 message carrying the label and scene; every other case
     * allows the landing page.
     */
    public boolean canOpenLanding() {
        if (jsCallback == null) {
            return true;
        }
        if (AdSettings.getPageLimit(adModel) == 1) {
            return true;
        }
        if (AdSettings.isLoadEnabled(adModel)) {
            return true;
        }
        ParamsBuilder params = new ParamsBuilder().add(StringHelper.getString(""), adInfo.getLabel()).add(StringHelper.getString(""), Integer.valueOf(getAdScene()));
        Object result = jsCallback.apply(EventMessage.builder().type(6).resultType(Boolean.class).put(0, params).build());
        if (result != null && (Boolean) result) {
            // The toast is posted to the main thread because this check may be called from a
            // worker thread.
            MainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(getContext(), StringHelper.getString(""), 0);
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Sends the ext JSON through the inherited reportEvent without touching pendingFlag;
     * dispatchAndSetFlag adds the flag.
     */
    private void dispatchJson(JSONObject json, boolean openImmediately) {
        reportEvent(json, openImmediately);
    }

    /**
     * Tries a live takeover first, then binds the download interceptor and, unless the one-shot
     * deep link flag is set, launches the app through AppOpener; every failure ends in
     * handleLanding.
     */
    private void handleDownloadOrLanding(final JSONObject json, final boolean openImmediately) {
        EventReporter reporter = EventReporter.getInstance();
        HashMap<String, Object> mapExtra = new HashMap<>(1);
        mapExtra.put(StringHelper.getString(""), codeId);
        // A zero result means the click was taken over before any download or landing handling
        if ((reporter.tryOpenLive(getContext(), adModel, mapExtra) & 255) == 0) {
            // Records the click time, tag and model JSON, the same three values the AppOpener
            // success path and openLandingPageDone write.
            FeatureSwitches.getInstance().putLong(StringHelper.getString(""), System.currentTimeMillis());
            FeatureSwitches.getInstance().putString(StringHelper.getString(""), codeId);
            FeatureSwitches.getInstance().putString(StringHelper.getString(""), adModel.toJson().toString());
            return;
        }

        // The interceptor is bound before any launch attempt so later download actions see the
        // mode chosen by createDownloadState.
        getDownloadHelper().bindInterceptor(createDownloadState(), adModel);
        // A set flag is consumed here: it is switched off and this click skips AppOpener, so the
        // next click will try it again.
        boolean priorDeepLink = AppOpener.isDeepLinkEnabled();
        if (priorDeepLink) {
            AppOpener.setDeepLinkEnabled(false);
        }
        if (!priorDeepLink) {
            // On success the listener records the same time, tag and model triple; on failure it
            // continues with the landing chain.
            AppOpener.ToastListener toastListener = new AppOpener.ToastListener() {
                @Override
                public void onOpened() {
                    FeatureSwitches.getInstance().putLong(StringHelper.getString(""), System.currentTimeMillis());
                    FeatureSwitches.getInstance().putString(StringHelper.getString(""), codeId);
                    FeatureSwitches.getInstance().putString(StringHelper.getString(""), adModel.toJson().toString());
                }

                @Override
                public void onFailed() {
                    handleLanding(json, openImmediately);
                }
            };
            // A false return means the launch failed right away, so the landing chain runs here;
            // on true the listener decides the outcome.
            if (!new AppOpener(adModel, getContext()).setAppName(codeId)
                    .setSourceType(AppEnvUtils.mapSchemeToCode(codeId)).setAutoOpen(downloadMode)
                    .open(toastListener)) {
                handleLanding(json, openImmediately);
            }
            return;
        }
        handleLanding(json, openImmediately);
    }

    /**
     * The listener carries the same JSON and flag, so a delayed live check resumes exactly where a
     * direct one would.
     */
    private void routeByLiveState(final JSONObject json, final boolean openImmediately) {
        AdShowListener liveListener = new AdShowListener() {
            @Override
            public void onResult(int reason) {
                handleDownloadOrLanding(json, openImmediately);
            }
        };
        // Any state other than 1 or 2 continues right away below.
        int liveState = EventReporter.getInstance().checkLiveState(adModel, liveListener, codeId);
        // States 1 and 2 continue later through the listener
        if (liveState != 1 && liveState != 2) {
            handleDownloadOrLanding(json, openImmediately);
        }
    }

    /**
     * Defers flushPendingReports until the lifecycle tracker runs the runnable for this activity;
     * without a tracker nothing is queued and the remote listeners stay registered.
     */
    private void scheduleAdPopup(Activity activity) {
        ActivityLifecycleTracker tracker = SdkSettings2.getInstance().getLifecycleTracker();
        if (tracker == null) {
            return;
        }
        if (finishRunnable == null) {
            finishRunnable = new Runnable() {
                @Override
                public void run() {
                    flushPendingReports();
                    finishRunnable = null;
                }
            };
            tracker.addPendingRunnable(activity, finishRunnable);
        }
    }

    /**
     * Runs only in multi-process mode, on an executor thread because the binder calls block.
     */
    private void flushPendingReports() {
        if (!MultiProcessChecker.isMultiProcess()) {
            return;
        }
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                MultiProcessAidl aidl = MultiProcessAidl.getInstance(SdkContext.getContext());
                IAdService service = IAdService.SdkManagerFactory.asInterface(aidl.getBinder(3));
                try {
                    synchronized (pendingReports) {
                        // With no service the list is kept, so a later flush can still unregister
                        // the records.
                        if (service != null && pendingReports.size() > 0) {
                            for (ReportRecord record : pendingReports) {
                                service.unregisterListener(cacheKey, record);
                            }
                            pendingReports.clear();
                        }
                    }
                } catch (RemoteException e) {
                    LogUtils.error(e);
                }
            }
        });
    }

    /**
     * The callback records the time and two of the message strings when the fourth string equals
     * either of two fixed values, and returns true for every message.
     */
    private void registerCallbackOnce() {
        if (callbackRegistered) {
            return;
        }
        callbackRegistered = true;
        addAction(4, new JsMessageCallback() {
            @Override
            public boolean onMessage(int actionId, String key, String typeName, String other, Object data) {
                if (actionId == 4) {
                    if (StringHelper.getString("").equals(other) || StringHelper.getString("").equals(other)) {
                        FeatureSwitches.getInstance().putLong(StringHelper.getString(""), System.currentTimeMillis());
                        FeatureSwitches.getInstance().putString(StringHelper.getString(""), typeName);
                        FeatureSwitches.getInstance().putString(StringHelper.getString(""), key);
                    }
                }
                return true;
            }
        });
    }

    public void setDownloadMode(boolean mode) {
        this.downloadMode = mode;
    }

    /**
     * Tries the extra-info parameter URL as a deep link intent and returns true only when the
     * intent resolves and startActivity does not throw; otherwise it may still send the request
     * report and returns false.
     */
    public boolean openLandingPage() {
        if (adModel.getExtraInfo() != null) {
            String url = adModel.getExtraInfo().getParamUrl();
            if (!TextUtils.isEmpty(url)) {
                // The static parameter key is reset before launching.
                ExtraInfo.setParamKey((String) null);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(StringHelper.getString(""));
                intent.setData(uri);
                AppEnvUtils.addIntentFlags(intent);
                // In download mode the URL scheme is logged before the launch attempt.
                if (downloadMode) {
                    EventLogger.reportStringEvent2(adModel, codeId, StringHelper.getString(""), getScheme(url));
                }
                // Checks that some activity can handle the intent, so an unresolved link goes to
                // the failure logging below instead of throwing.
                if (AppEnvUtils.canOpenIntent(getContext(), intent)) {
                    try {
                        AppEnvUtils.tryOpenDeepLink(downloadMode, adModel, codeId);
                        // Each report here is skipped when the bridge answers true for this
                        // reason.
                        if (!checkIntercept(codeId, StringHelper.getString(""), adModel)) {
                            HashMap<String, Object> extra = new HashMap<>();
                            extra.put(StringHelper.getString(""), StringHelper.getString(""));
                            EventLogger.reportWithDeviceInfo(adModel, codeId, StringHelper.getString(""), extra);
                        }
                        ActivityUtils.startActivity(getContext(), intent, TextUtils.equals(StringHelper.getString(""), StringHelper.getString("")));
                        AdInfoCache.getInstance().submitAdInfo(adModel, codeId, downloadMode);
                        if (downloadMode) {
                            EventLogger.reportErrorEvent(adModel, codeId, StringHelper.getString(""), null);
                            EventLogger.reportErrorEvent(adModel, codeId, StringHelper.getString(""), null);
                        } else {
                            EventLogger.reportErrorEvent(adModel, codeId, StringHelper.getString(""), null);
                        }
                        return true;
                    } catch (Throwable t) {
                        if (!TextUtils.isEmpty(adModel.getTargetUrl())) {
                            DeepLinkRouter.openUrl(getContext(), adModel.getTargetUrl(), adModel, codeId);
                        }
                        if (downloadMode) {
                            EventLogger.sendSimpleEvent(adModel, codeId, StringHelper.getString(""));
                            logError(adModel, codeId, StringHelper.getString(""), t);
                        } else {
                            logError(adModel, codeId, StringHelper.getString(""), t);
                        }
                        return false;
                    }
                }
                // Reached when the intent does not resolve; execution then continues to the
                // request report.
                if (downloadMode) {
                    EventLogger.sendSimpleEvent(adModel, codeId, StringHelper.getString(""));
                    logError(adModel, codeId, StringHelper.getString(""), null);
                } else {
                    logError(adModel, codeId, StringHelper.getString(""), null);
                }
            }
            // Runs whenever extra info exists, even with an empty URL. For example status 1 and
            // hasRequested false: the report is sent and hasRequested becomes true; a second call
            // with pendingFlag false then skips it.
            if (status.get() != 4 && status.get() != 3 && (!hasRequested || pendingFlag.get())) {
                hasRequested = true;
                if (!checkIntercept(codeId, StringHelper.getString(""), adModel)) {
                    EventLogger.reportWithDeviceInfo(adModel, codeId, StringHelper.getString(""), null);
                }
            }
        }
        return false;
    }

    /**
     * When true, logError sends nothing and createDownloadState returns a DeepLinkResult.
     */
    @Override
    public abstract boolean isDownloadable();

    /**
     * Returns true only in state 1, whether it showed the offline hint or dispatched; other states
     * dispatch and return false.
     */
    public boolean dispatchByStatus(JSONObject json, boolean openImmediately) {
        if (status.get() == 1) {
            // No network: only show a hint
            if (DeviceUtils.getNetworkType(getContext()) == 0) {
                try {
                    // A failure to show the hint is ignored, and the click still counts as
                    // handled.
                    ToastUtils.show(getContext(), ResourcesUtils.getString(getContext(),
                            StringHelper.getString("")), 0);
                } catch (Exception ignore) {
                }
                return true;
            } else {
                // The deep link attempt runs only with storage permission; dispatch happens either
                // way.
                if (AppEnvUtils.hasStoragePermission(getContext())) {
                    AppEnvUtils.tryOpenDeepLink(downloadMode, adModel, codeId);
                }
                dispatchAndSetFlag(json, openImmediately);
                return true;
            }
        } else {
            if (AppEnvUtils.hasStoragePermission(getContext())) {
                AppEnvUtils.tryOpenDeepLink(downloadMode, adModel, codeId);
            }

            // The event is sent first, then pendingFlag is adjusted; states other than 3, 4 and 6
            // leave the flag unchanged.
            reportEvent(json, openImmediately);
            if (status.get() == 3 || status.get() == 4) {
                pendingFlag.set(false);
            } else if (status.get() == 6) {
                pendingFlag.set(true);
            }
        }
        return false;
    }

    /**
     * Marks the click as dispatched so openLandingPage may report a request again.
     */
    public void dispatchAndSetFlag(JSONObject json, boolean openImmediately) {
        dispatchJson(json, openImmediately);
        pendingFlag.set(true);
    }

    /**
     * Called first thing in destroy, after the tracker callbacks are cleared and before the bridge
     * actions are unregistered.
     */
    public abstract void clearState();

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Called from the constructor through handleFocusChange, from onDelayedResume, attachActivity
     * and handleEventAndMaybeOpen.
     */
    public abstract void onAdReady();

    public String getScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return "";
        }
        if (TextUtils.isEmpty(uri.getScheme())) {
            return "";
        }
        return uri.getScheme().toLowerCase(Locale.US);
    }

    @Override
    public void onDelayedResume() {
        // Restores the SDK-wide context from this handler's context if it was never set, before
        // the subclass hook runs.
        if (SdkContext.getContext() == null) {
            SdkContext.setContext(getContext());
        }
        onAdReady();
    }

    @Override
    public void setStatusCode(int code) {
        this.statusCode = code;
    }

    /**
     * The id is recorded before the bridge check so destroy knows about it; the callback is
     * wrapped in CallbackWrapper when the SDK version is not compatible with ListenerWrapper, then
     * sent as a type 9 message with the id, scene and callback.
     */
    @Override
    public void addAction(int actionId, JsMessageCallback callback) {
        if (pendingActionIds == null) {
            pendingActionIds = new HashSet<>();
        }
        pendingActionIds.add(actionId);
        if (jsCallback == null) {
            return;
        }
        Object safeCallback = !ListenerWrapper.isCompatible(SdkConfig.sdkVersion) ? new CallbackWrapper(callback)
                : callback;

        SparseArray<Object> params = UiStringHelper.getAdLoaderForType(9, Void.class)
                .d(0, new ParamsBuilder()
                        .add(StringHelper.getString(""), actionId)
                        .add(StringHelper.getString(""), actionId)
                        .add(StringHelper.getString(""), safeCallback)
                        .add(StringHelper.getString(""), getAdScene()))
                .hc();
        jsCallback.apply(params);
    }

    /**
     * Replaces the weak reference with the activity so later launches and toasts use it; a null
     * activity is ignored.
     */
    @Override
    public void attachActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        contextRef = new WeakReference<>(activity);
        onAdReady();
    }

    @Override
    public void handleMessage(Message message) {
        // Only message 9, posted by openLandingPageDone, is handled.
        if (message.what != 9) {
            return;
        }
        // Posted after a deep link launch; still being in the foreground means the launch failed
        if (SdkSettings2.getInstance() == null || SdkSettings2.getInstance().isInBackground()) {
            // The app went to the background, so the launch counts as a success and nothing else
            // happens.
            reportStatus(true);
            return;
        }
        // Still in the foreground: the failure is reported and, if redirect is allowed, the ext
        // JSON is dispatched, with message.obj carrying the shouldRetry flag from
        // openLandingPageDone.
        reportStatus(false);
        if (!allowRedirect) {
            return;
        }
        boolean openImmediately = false;
        if (message.obj instanceof Boolean) {
            openImmediately = (Boolean) message.obj;
        }
        dispatchIfReady(AppEnvUtils.getAdExtJson(adModel), openImmediately);
    }

    /**
     * Same as handleEventAndMaybeOpen with openApp true, so the callback is also registered
     * remotely.
     */
    @Override
    public void handleEvent(TrackerCallback callback) {
        handleEventAndMaybeOpen(callback, true);
    }

    /**
     * A null callback is ignored; otherwise it is added locally when materialCache exists,
     * registered with the remote service when openApp is true, and onAdReady runs.
     */
    @Override
    public void handleEventAndMaybeOpen(TrackerCallback callback, boolean openApp) {
        if (callback == null) {
            return;
        }
        if (materialCache != null) {
            materialCache.addCallback(callback);
        }
        if (openApp) {
            reportToRemote(callback);
        }
        onAdReady();
    }

    public abstract void onWindowFocus(boolean hasFocus);

    /**
     * Downloadable ads send no error events through this method.
     */
    public void logError(AdModel model, String codeId, String reason, Throwable throwable) {
        if (isDownloadable()) {
            return;
        }
        EventLogger.reportErrorEvent(model, codeId, reason, throwable);
    }

    /**
     * Without any context nothing happens; the model is replaced before registerCallbackOnce so
     * the bridge action uses this click's state.
     */
    @Override
    public void handleClick(final AdModel adModel, final boolean openImmediately) {
        if (getContext() == null) {
            return;
        }
        this.adModel = adModel;
        registerCallbackOnce();
        // The ClickHandler step runs only when it is enabled for the model and the model is
        // neither a landing nor an interactive template; its onDone then resumes the same route.
        if (ClickHandler.isEnabled(this.adModel, false) && !UgenoTemplateLoader.isLandingTemplate(this.adModel)
                && !UgenoTemplateLoader.isInteractiveTemplate(this.adModel)) {
            new ClickHandler(this.adModel, getContext()).setTag(codeId)
                    .start(new ClickHandler.DoneListener() {
                @Override
                public void onDone() {
                    routeByLiveState(AppEnvUtils.getAdExtJson(adModel), openImmediately);
                }
            });
        } else {
            routeByLiveState(AppEnvUtils.getAdExtJson(adModel), openImmediately);
        }
    }

    /**
     * Reuses one ReportTask, creating it only if the field was set to null, and submits it to the
     * executor each time.
     */
    public void scheduleReport(String tag, long timestamp, long duration, String eventName, String extra) {
        if (reportTask == null) {
            reportTask = new ReportTask(tag, timestamp, duration, eventName, extra);
        } else {
            reportTask.setTag(tag);
            reportTask.setTimestamp(timestamp);
            reportTask.setDuration(duration);
            reportTask.setEventName(eventName);
            reportTask.setExtra(extra);
        }
        TaskExecutor.getExecutor().execute(reportTask);
    }

    /**
     * Sends the map to the bridge as a type 16 message; without a bridge the call is dropped.
     */
    public void sendJsEvent(Map<String, Object> params) {
        if (jsCallback != null) {
            jsCallback.apply(EventMessage.builder().type(16).resultType(Void.class).put(0, params).build());
        }
    }

    /**
     * Subclass focus handling runs before onAdReady so the ready hook sees the updated focus
     * state.
     */
    @Override
    public void handleFocusChange(boolean focused) {
        onWindowFocus(focused);
        onAdReady();
    }

    /**
     * Unlike openLandingPage there is no resolvability check: any throwable from the launch, such
     * as no matching activity, yields false. NEW_TASK lets a non-activity context start it.
     */
    public boolean openDeepLink(Context context, String link, AdModel model, String tag, boolean openImmediately) {
        if (context == null) {
            return false;
        }
        try {
            AppEnvUtils.tryOpenDeepLink(openImmediately, model, tag);
            Uri uri = Uri.parse(link);
            Intent intent = new Intent(StringHelper.getString(""));
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringHelper.getString(""), link);
            context.startActivity(intent);
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }

    /**
     * Asks the bridge with a type 2 message holding the tag, reason, scene and model JSON; returns
     * true only when it answers Boolean true.
     */
    public boolean checkIntercept(String codeId, String reason, AdModel adModel) {
        if (jsCallback == null) {
            return false;
        }
        SparseArray<Object> array = UiStringHelper.getAdLoaderForType(2, Boolean.class)
                .d(0, new ParamsBuilder()
                        .add(StringHelper.getString(""), codeId)
                        .add(StringHelper.getString(""), reason)
                        .add(StringHelper.getString(""), getAdScene())
                        .add(StringHelper.getString(""), adModel.toJson().toString()))
                .hc();
        Object result = jsCallback.apply(array);
        if (result != null && (Boolean) result) {
            return true;
        }
        return false;
    }

    /**
     * A token deep link is possible only with priority 3 and a non-null token.
     */
    public boolean canShowLanding() {
        return adModel != null && adInfo != null && AdSettings.getPriority(adModel) == 3
                && adInfo.getToken() != null;
    }

    /**
     * Double-checked under the handler's lock so concurrent callers share a single instance,
     * created with the context and model current at first use.
     */
    public AdActionHandler getDownloadHelper() {
        if (downloadHelper == null) {
            synchronized (this) {
                if (downloadHelper == null) {
                    downloadHelper = new AdActionHandler(getContext(), adModel);
                }
            }
        }
        return downloadHelper;
    }

    /**
     * isDownloadable takes precedence over downloadMode; neither gives the default interceptor.
     */
    public BaseInterceptor createDownloadState() {
        if (isDownloadable()) {
            return new DeepLinkResult();
        } else if (downloadMode) {
            return new DownloadModeInterceptor();
        } else {
            return new DefaultInterceptor();
        }
    }

    /**
     * Falls back to the SDK-wide context when the reference is null, cleared or its access throws.
     */
    public Context getContext() {
        try {
            if (contextRef == null) {
                return SdkContext.getContext();
            }
            Context ctx = contextRef.get();
            return ctx == null ? SdkContext.getContext() : ctx;
        } catch (Throwable ignore) {
            return SdkContext.getContext();
        }
    }

    /**
     * Looks up binder 3 through MultiProcessAidl and caches the interface only once a non-null one
     * is returned.
     */
    public IAdService getAidlService() {
        if (adService == null) {
            adService = IAdService.SdkManagerFactory.asInterface(
                    MultiProcessAidl.getInstance(SdkContext.getContext()).getBinder(3));
        }
        return adService;
    }

    /**
     * Tries the token deep link only when canShowLanding holds; returns whether the launch call
     * succeeded.
     */
    public boolean openLandingPageDone(boolean shouldRetry) {
        if (adInfo != null && canShowLanding()) {
            boolean opened = openDeepLink(getContext(), adInfo.getToken(), adModel, codeId, downloadMode);
            if (opened) {
                // Check the launch result after a short delay
                Message msg = Message.obtain();
                msg.what = 9;
                msg.obj = shouldRetry;
                // Three seconds later handleMessage checks whether the app left the foreground;
                // shouldRetry rides in the message object.
                handler.sendMessageDelayed(msg, 3000L);
                FeatureSwitches.getInstance().putLong(StringHelper.getString(""), System.currentTimeMillis());
                FeatureSwitches.getInstance().putString(StringHelper.getString(""), codeId);
                FeatureSwitches.getInstance().putString(StringHelper.getString(""), adModel.toJson().toString());
            } else {
                // A launch that throws is reported as a failure at once, with no delayed check.
                reportStatus(false);
            }
            return opened;
        }
        return false;
    }

    /**
     * Tries in order: the parameter URL, the target URL, the token deep link and finally status
     * dispatch; the first two successes and a target-URL open end the chain.
     */
    public void handleLanding(JSONObject json, boolean openImmediately) {
        if (openLandingPage()) {
            pendingFlag.set(true);
            return;
        }
        // The target URL is opened only outside download mode when the model has no ad info and is
        // not deep-link only.
        if (!downloadMode && adModel.getAdInfo() == null && adModel.getTargetUrl() != null) {
            if (!adModel.isDeepLinkOnly()) {
                DeepLinkRouter.openUrl(getContext(), adModel.getTargetUrl(), adModel, codeId);
                return;
            }
        }
        if (openLandingPageDone(openImmediately)) {
            pendingFlag.set(true);
            return;
        }
        // Deep-link-only ads stop here rather than falling back to dispatch.
        if (adModel.isDeepLinkOnly()) {
            return;
        }
        dispatchIfReady(json, openImmediately);
    }

    /**
     * Dispatch needs both a report item and its label; without them the click ends silently.
     */
    public void dispatchIfReady(JSONObject json, boolean openImmediately) {
        if (adInfo != null) {
            if (adInfo.getLabel() != null) {
                dispatchByStatus(json, openImmediately);
            }
        }
    }

    /**
     * Sends one of two fixed events: success when the deep-link launch left the app, failure
     * otherwise.
     */
    public void reportStatus(boolean success) {
        if (success) {
            EventLogger.reportSimpleEvent(adModel, codeId, StringHelper.getString(""));
        } else {
            EventLogger.reportSimpleEvent(adModel, codeId, StringHelper.getString(""));
        }
    }

    /**
     * A new empty map on every call, so callers may change it freely.
     */
    @Override
    public Map<String, Object> getExtras() {
        return new HashMap<>();
    }

    /**
     * Only in multi-process mode; registration runs on an executor thread and the wrapper is kept
     * so flushPendingReports can unregister it later.
     */
    public void reportToRemote(final TrackerCallback callback) {
        if (!MultiProcessChecker.isMultiProcess() || callback == null) {
            return;
        }
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                MultiProcessAidl aidl = MultiProcessAidl.getInstance(SdkContext.getContext());
                RemoteTrackerListener wrapper = new RemoteTrackerListener(callback);
                IAdService service = IAdService.SdkManagerFactory.asInterface(aidl.getBinder(3));
                if (service != null) {
                    try {
                        // The wrapper is recorded only after registration succeeds, so a failed
                        // call leaves nothing to unregister.
                        service.registerListener(cacheKey, wrapper);
                        synchronized (pendingReports) {
                            pendingReports.add(wrapper);
                        }
                    } catch (RemoteException e) {
                        LogUtils.error(e);
                    }
                }
            }
        });
    }

    /**
     * After destroy the reference is null and nothing happens; otherwise a live activity defers
     * the flush to the lifecycle tracker and anything else flushes now.
     */
    public void tryShowPopup() {
        if (contextRef == null) {
            return;
        }
        Context context = getContext();
        Activity activity = context instanceof Activity
                ? (Activity) context : null;
        if (activity != null && SdkSettings2.getInstance().isActivityAlive(activity)) {
            scheduleAdPopup(activity);
        } else {
            flushPendingReports();
        }
    }

    /**
     * Clears tracker callbacks and subclass state, unregisters bridge actions on the main thread,
     * then drops the context and download helper.
     */
    @Override
    public void destroy() {
        if (materialCache != null) {
            materialCache.clearCallbacks();
        }
        clearState();
        if (pendingActionIds != null && pendingActionIds.size() > 0) {
            // The ids are copied and the field cleared at once, so actions added after this point
            // are kept apart from the ones being removed.
            final HashSet<Integer> snapshot = new HashSet<>();
            snapshot.addAll(pendingActionIds);
            pendingActionIds.clear();
            final Iterator<Integer> iterator = snapshot.iterator();
            MainThreadExecutor.execute(new NamedTask(StringHelper.getString("")) {
                @Override
                public void run() {
                    while (iterator.hasNext()) {
                        int actionId = iterator.next();
                        // Each id is unregistered with a type 3 message while the bridge exists,
                        // and removed from the copy either way.
                        if (jsCallback != null) {
                            SparseArray<Object> params = UiStringHelper.getAdLoaderForType(3, Void.class)
                                    .d(0, new ParamsBuilder()
                                            .add(StringHelper.getString(""), actionId)
                                            .add(StringHelper.getString(""), getAdScene()))
                                    .hc();
                            jsCallback.apply(params);
                        }
                        iterator.remove();
                    }
                }
            });
        }
        // After this getContext falls back to the SDK-wide context.
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
        // The next getDownloadHelper call builds a fresh helper.
        downloadHelper = null;
    }

    /**
     * Mutable holder for one report, reused by scheduleReport so each submission sends the fields
     * set just before it.
     */
    public class ReportTask extends NamedTask {
        public String tag;
        public long duration;
        public long timestamp;
        public String eventName;
        public String extra;

        public ReportTask() {
            super(StringHelper.getString(""));
        }

        public ReportTask(String tag, long timestamp, long duration, String eventName, String extra) {
            super(StringHelper.getString(""));
            this.tag = tag;
            this.timestamp = timestamp;
            this.duration = duration;
            this.eventName = eventName;
            this.extra = extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public void run() {
            try {
                getAidlService().sendReport(cacheKey, tag, timestamp, duration, eventName, extra);
            } catch (Throwable ignore) {
            }
        }
    }
}
