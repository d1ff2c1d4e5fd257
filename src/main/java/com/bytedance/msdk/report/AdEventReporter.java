/*
 * Builds analytics events for the ad mediation layer and hands them off for sending. Each public
 * method picks an event name, sets codes, times and params on a ReportBuilder, and collects extra
 * values in a map. Synchronous methods take a builder from ReportBuilder.create(). Most of them
 * then run fillReportFields to copy slot, request-info and callback data onto it, and finish with
 * EventReporter.reportEvent or UiStringHelper.reportEvents. Deferred methods take a builder from
 * ReportBuilder.obtain() on the caller's thread and fill it inside a Runnable given to
 * ThreadHelper.execute, often delegating the whole event to a ReportManager method. Apart from the
 * builders and maps built per call, the shared state read here lives in static helpers such as
 * InitTimes, CacheDirs, SessionTimer and CacheStats.
 */
package com.bytedance.msdk.report;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.error.ThirdPartyAdError;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.core.bidding.BidResult;
import com.bytedance.msdk.util.ThreadHelper;
import com.bytedance.msdk.core.CoreSettings;
import com.bytedance.msdk.core.MsdkCore;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.config.AdConfig;
import com.bytedance.msdk.core.config.ConfigRequester;
import com.bytedance.msdk.core.config2.ConfigManager;
import com.bytedance.msdk.core.load.LoadResultFiller;
import com.bytedance.msdk.core.provider.ProviderUtils;
import com.bytedance.msdk.core.request.RequestInfo;
import com.bytedance.msdk.core.settings.ReportExtras;
import com.bytedance.msdk.monitor.RuntimeInfo;
import com.bytedance.msdk.ads.report.AdStatsReporter;
import com.bytedance.msdk.report2.ReportManager;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.sdkinfo.AdTypeNames;
import com.bytedance.msdk.stats.CacheStats;
import com.bytedance.msdk.stats.DataCacheGenerator;
import com.bytedance.msdk.helper.ArrayUtils;
import com.bytedance.msdk.stats.StateTracker;
import com.bytedance.msdk.storage.CacheDirs;
import com.bytedance.msdk.h.cache.SessionTimer;
import com.bytedance.sdk.component.utils.mq;
import com.bytedance.sdk.gromore.init.InitTimes;
import com.bytedance.sdk.gromore.init.SdkVersion;
import com.bytedance.sdk.gromore.track.LoadTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件上报
 */
public class AdEventReporter {

    public static int reportCount;
    public static int errorCount;
    public static int retryCount;

    /**
     * Sends an event carrying only the given error code. The extra map starts empty, and without
     * an info model or callback no per-ad fields are added; the slot, builder and map are passed
     * straight to UiStringHelper.reportEvents.
     */
    public static void reportAdWithCode(AdSlot2 adSlot, int errCode) {
        ReportBuilder reportBuilder = ReportBuilder.create();
        reportBuilder.setEvent(StringHelper.getString(""))
                .setErrorCode(errCode);
        Map<String, Object> extra = new HashMap<>();
        UiStringHelper.reportEvents(reportBuilder, adSlot, /* adInfo */null, /* callback */null,
                /* extra */extra, reportBuilder, extra);
    }

    /**
     * Reports the SDK init timeline from the static InitTimes fields: start, end, ready, config
     * start and end, plus the durations between them. For example, initStart 100 and initEnd 250
     * put 150 under the init-duration key. The values are whatever InitTimes holds at call time,
     * so calling this before init and config finish yields zeros or negative spans.
     */
    public static void reportAdInitConfig() {
        ReportBuilder reportBuilder = ReportBuilder.create();
        reportBuilder.setEvent(StringHelper.getString(""));

        Map<String, Object> extra = new HashMap<>();

        extra.put(StringHelper.getString(""), InitTimes.initStart);
        extra.put(StringHelper.getString(""), InitTimes.initEnd);
        extra.put(StringHelper.getString(""), InitTimes.sdkReady);
        // Derived durations are plain subtractions of longs, computed here rather than by the
        // receiver.
        extra.put(StringHelper.getString(""), InitTimes.initEnd - InitTimes.initStart);
        extra.put(StringHelper.getString(""), InitTimes.sdkReady - InitTimes.initEnd);
        extra.put(StringHelper.getString(""), InitTimes.configStart);
        extra.put(StringHelper.getString(""), InitTimes.configEnd);
        extra.put(StringHelper.getString(""), InitTimes.configStart - InitTimes.initStart);
        extra.put(StringHelper.getString(""), InitTimes.configEnd - InitTimes.configStart);
        extra.put(StringHelper.getString(""), InitTimes.configEnd - InitTimes.initStart);
        // Field filling and sending share one try, so any Throwable from either step is caught and
        // passed to mq.d instead of reaching the caller.
        try {
            // A null slot, info model and callback leave only the tail of fillReportFields to run;
            // that tail writes its flag entries into this non-null map.
            fillReportFields(reportBuilder, null, null, null, extra);
            EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, extra);
        } catch (Throwable t) {
            mq.d(t);
        }
    }

    /**
     * Reports a timed result for an ad type. The builder is obtained now, but the event name,
     * result, time and ad type are set inside the task given to ThreadHelper.execute. That is why
     * every argument is captured as final.
     */
    public static void reportResult(final int adType, final int result, final long costTime, final String slotId, final String rit) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                reportBuilder.setEvent(StringHelper.getString(""))
                        .setResult(result)
                        .setTime(costTime)
                        .setAdType(adType);
                Map<String, Object> extra = new HashMap<>();
                // Slot id and rit are each optional: an empty or null value is neither set on the
                // builder nor copied into extra, so the event can carry neither, either, or both.
                if (!TextUtils.isEmpty(slotId)) {
                    reportBuilder.setSlotId(slotId);
                    extra.put(StringHelper.getString(""), slotId);
                }
                if (!TextUtils.isEmpty(rit)) {
                    reportBuilder.setRit(rit);
                    extra.put(StringHelper.getString(""), rit);
                }
                EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, extra);
            }
        });
    }

    // A bid's outcome: its result code and time, for the slot.
    public static void reportAdBid(AdSlot2 adSlot, BidResult bidResult, int timedOut) {
        // Nothing is reported unless both the slot and the bid result are present. The bid's
        // result code and elapsed time become the result and time of a reportResult event keyed by
        // the slot's ad unit id, with no rit.
        if (adSlot != null && bidResult != null) {
            reportResult(adSlot.getAdType(), bidResult.resultCode, bidResult.elapsedTime, adSlot.getAdUnitId(), null);
        }
    }

    /**
     * Reports the outcome of a load; the reported result is derived from loadType, isPreload and a
     * stored flag, and the error code goes into both the priority and error-code fields.
     */
    public static void reportLoadResult(int loadType, int errorCode,
                                        long adLoadTime,
                                        boolean isPreload,
                                        final boolean preResult,
                                        final JSONObject callbackModel,
                                        final long timeOut,
                                        final JSONObject requestModel
    ) {
        final ReportBuilder reportBuilder = ReportBuilder.create();
        // The flag is read from the default CacheDirs store synchronously on the caller's thread,
        // before the result is derived from it.
        boolean isAllFrequencyNormal = CacheDirs.getDefaultStore().getBoolean(StringHelper.getString(""));
        int result = loadType;
        // loadType 1 is reported unchanged. Any other value becomes 2 if this was a preload, or if
        // loadType is 0 and the stored flag is true; otherwise it becomes 0. For example, loadType
        // 0 with isPreload false and the flag set gives 2, while loadType 3 with both false gives
        // 0.
        if (loadType != 1) {
            if (isPreload || (loadType == 0 && isAllFrequencyNormal)) {
                result = 2;
            } else {
                result = 0;
            }
        }
        reportBuilder.setResult(result).setTime(adLoadTime).setEvent(StringHelper.getString("")).setPriority(errorCode).setErrorCode(errorCode).
                addParam(StringHelper.getString(""),
                        MsdkCore.getConfig().getAppKey());

        final Map<String, Object> extra = new HashMap<>();
        // LoadResultFiller receives preResult and the callback model and may write to both the
        // builder and extra. It runs before the request model and timeout entries are added.
        LoadResultFiller.fill(preResult, reportBuilder, callbackModel, extra);
        if (requestModel != null) {
            extra.put(StringHelper.getString(""), requestModel);
        }
        extra.put(StringHelper.getString(""), timeOut);
        EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, extra);
    }

    /**
     * Reports an app launch with its cost as the detail. It also attaches, at most once per 30-day
     * window, a class-probe param, then adds session count, runtime info and cache statistics.
     */
    public static void reportLaunch(final long launchCost) {
        ReportBuilder reportBuilder = ReportBuilder.create();
        reportBuilder.setEvent(StringHelper.getString(""))
                .setDetail(launchCost);
        CacheStats cacheStats = CacheDirs.getLaunchStore();
        boolean isBackgroundToForeground = cacheStats.getBoolean(StringHelper.getString(""));
        long currTime = System.currentTimeMillis();
        long backgroundTime = cacheStats.getLong(StringHelper.getString(""));
        // 30 days
        if (isBackgroundToForeground && currTime - backgroundTime > 2592000000L) {
            String className = null;
            // className tracks how far the probe gets. If the first Class.forName throws, it stays
            // null and no param is added; if only the second throws, it holds the first name; if
            // both succeed, it holds the second.
            try {
                Class.forName(StringHelper.getString(""));
                className = StringHelper.getString("");
                Class.forName(StringHelper.getString(""));
                className = StringHelper.getString("");
            } catch (Throwable ignore) {
            }

            if (className != null) {
                reportBuilder.addParam(StringHelper.getString(""), className);
            }
            // Both stored values are written after the probe whatever its outcome, so a failed
            // probe still restarts the 30-day window.
            cacheStats.putBoolean(StringHelper.getString(""), true);
            cacheStats.putLong(StringHelper.getString(""), currTime);
        }

        Map<String, Object> moreExtra = new HashMap<>();

        // The session counter is read and then reset, so each launch event reports only sessions
        // counted since the previous one; a count of 0 adds no entry and leaves the counter
        // untouched.
        int sessionCount = SessionTimer.getInstance().getCount();
        if (sessionCount > 0) {
            SessionTimer.getInstance().resetCount();
            moreExtra.put(StringHelper.getString(""), sessionCount);
        }

        moreExtra.put(StringHelper.getString(""), RuntimeInfo.collect());

        // The summary is optional and skipped when CacheStats returns null. The launch and hit
        // statistics below are appended by CacheStats directly into the same map.
        JSONObject gdtModelAbstract = CacheStats.getSummary();
        if (gdtModelAbstract != null) {
            moreExtra.put(StringHelper.getString(""), gdtModelAbstract);
        }

        CacheStats.appendLaunchStats(moreExtra);
        CacheStats.appendHitStats(moreExtra);
        EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, moreExtra);
    }

    /**
     * Reports a timed event with the timeout as detail and the error code as a param. Entries from
     * the caller's callback map are copied first, so keys added afterwards in this method take
     * their place if they coincide.
     */
    public static void reportEvent(long costTime, int errorCode, int result, long timeOut, JSONObject requestModel, Map<String, Object> callbackModel) {
        final ReportBuilder reportBuilder = ReportBuilder.create();
        reportBuilder.setEvent(StringHelper.getString(""));
        reportBuilder.setTime(costTime);
        reportBuilder.setDetail(timeOut);
        reportBuilder.addParam(StringHelper.getString(""), errorCode);

        final Map<String, Object> extra = new HashMap<>();
        if (callbackModel != null && callbackModel.size() > 0) {
            extra.putAll(callbackModel);
        }
        // UiStringHelper.putIntHashMapEntry receives the result and the map and returns the key
        // under which the StateTracker snapshot is then stored.
        String key = UiStringHelper.putIntHashMapEntry(result, extra, StringHelper.getString(""), "");
        extra.put(key, StateTracker.snapshot());
        if (requestModel != null) {
            extra.put(StringHelper.getString(""), requestModel);
        }
        EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, extra);
    }

    /**
     * Minimal per-slot event: the event name plus whatever fillReportFields derives from the slot
     * alone.
     */
    public static void reportAd(AdSlot2 adSlot) {
        ReportBuilder reportBuilder = ReportBuilder.create().setEvent(StringHelper.getString(""));
        Map<String, Object> extra = new HashMap<>();
        fillReportFields(reportBuilder, adSlot, null, null, extra);
        EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, extra);
    }

    /**
     * The error message comes from AdError2.getMessage for the code. The trailing param is added
     * after fillReportFields, so it is set after every slot-derived param.
     */
    public static void reportAdWithError(AdSlot2 adSlot, int errCode) {
        ReportBuilder reportBuilder = ReportBuilder.create();
        reportBuilder.setEvent(StringHelper.getString("")).setErrorCode(errCode).setErrorMsg(AdError2.getMessage(errCode));
        Map<String, Object> extra = new HashMap<>();
        fillReportFields(reportBuilder, adSlot, null, null, extra);
        reportBuilder.addParam(StringHelper.getString(""), 0);
        EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, extra);
    }

    /**
     * bidCount is carried in the error-code field, while bidSuccessCount goes into the extra map.
     */
    public static void reportAdWithCount(AdSlot2 adSlot, int bidCount, int bidSuccessCount) {
        ReportBuilder reportBuilder = ReportBuilder.create();
        reportBuilder.setEvent(StringHelper.getString("")).setErrorCode(bidCount);

        Map<String, Object> extra = new HashMap<>();
        extra.put(StringHelper.getString(""), bidSuccessCount);

        UiStringHelper.reportEvents(reportBuilder, adSlot, /* adInfo */null, /* callback */null,
                /* extra */extra, reportBuilder, extra);
    }

    /**
     * The whole failure event, including its name, is built by ReportManager.reportAdFailure
     * inside the ThreadHelper task. adSlot may be null, as the annotation allows.
     */
    public static void reportAdCallback(@Nullable AdSlot2 adSlot, AdError2 adError2, String callbackName) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.getInstance().reportAdFailure(reportBuilder, adSlot, adError2, callbackName);
            }
        });
    }

    /**
     * Delegates to ReportManager.reportAdResult in the ThreadHelper task, passing the obtained
     * builder together with the slot, request info and code.
     */
    public static void reportAdEventCode(AdSlot2 adSlot, RequestInfo mRequestInfoModel, int code) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.getInstance().reportAdResult(reportBuilder, adSlot, mRequestInfoModel, code);
            }
        });
    }

    /**
     * Delegates to ReportManager.reportTiming in the ThreadHelper task, passing the slot, callback
     * and request id.
     */
    public static void reportAdShow(AdSlot2 adSlot, AdEventCallback callback, long requestId) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.getInstance().reportTiming(reportBuilder, adSlot, callback, requestId);
            }
        });
    }

    /**
     * Delegates to ReportManager.reportWithConfig in the ThreadHelper task, passing the slot,
     * callback and ad info.
     */
    public static void reportAdPrice(AdSlot2 adSlot, AdEventCallback mEventCallback, AdInfo2 adInfo2) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.getInstance().reportWithConfig(reportBuilder, adSlot, mEventCallback, adInfo2);
            }
        });
    }

    /**
     * Reports a message for a slot and callback. The message is added before fillReportFields, and
     * the constant param 2 after it.
     */
    public static void reportAdMessage(AdSlot2 adSlot, AdEventCallback callback, String message) {
        ReportBuilder reportBuilder = ReportBuilder.create();
        reportBuilder.setEvent(StringHelper.getString("")).addParam(StringHelper.getString(""), message);
        Map<String, Object> extra = new HashMap<>();
        fillReportFields(reportBuilder, adSlot, null, callback, extra);
        reportBuilder.addParam(StringHelper.getString(""), 2);
        EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, extra);
    }

    // An event of the slot's ad with its cached data and the event's type.
    public static void report(AdEventCallback callback, AdSlot2 adSlot, JSONObject data, int type) {
        // The data object and the type param are placed on either side of fillReportFields, so the
        // type is set after all slot- and callback-derived params.
        ReportBuilder reportBuilder = ReportBuilder.create();
        reportBuilder.setEvent(StringHelper.getString("")).addParam(StringHelper.getString(""), data);
        Map<String, Object> extra = new HashMap<>();
        fillReportFields(reportBuilder, adSlot, null, callback, extra);
        reportBuilder.addParam(StringHelper.getString(""), type);
        EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, extra);
    }

    /**
     * Synchronous string variant: the JSON text is a param and is never parsed. The event goes out
     * through UiStringHelper.reportEvents, not through fillReportFields.
     */
    public static void reportAdJson(AdSlot2 adSlot, String json) {
        ReportBuilder reportBuilder = ReportBuilder.create();
        reportBuilder.setEvent(StringHelper.getString("")).addParam(StringHelper.getString(""), json);
        Map<String, Object> extra = new HashMap<>();
        UiStringHelper.reportEvents(reportBuilder, adSlot, null, null, extra, reportBuilder, extra);
    }

    /**
     * Reports a load request. The request id is recorded in LoadTracker against
     * ReportSession.current synchronously, before the task is queued, so the record exists even if
     * the task runs late. A null slot skips that record but still queues the report.
     */
    public static void reportAdRequest(final AdSlot2 adSlot, final String scene, final boolean isPreload,
                                       final String tag, final int count, final Map<String, Object> extra) {
        if (adSlot != null) {
            LoadTracker.getInstance().record(adSlot.getRequestId(), ReportSession.current);
        }
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        // startTime is taken on the caller's thread. The builder time is the delay until the task
        // runs: a call at 1000 ms whose task starts at 1012 ms records 12.
        final long startTime = System.currentTimeMillis();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                reportBuilder.setTime(System.currentTimeMillis() - startTime);
                ReportManager.getInstance().reportLoadState(reportBuilder, adSlot, scene, isPreload, tag, count, extra);
            }
        });
    }

    /**
     * Delegates to ReportManager.reportSlotInfo in the ThreadHelper task, passing the ad info,
     * slot and both ad counts.
     */
    public static void reportAdInfo(AdInfo2 mRequestInfoModel, AdSlot2 adSlot, int adCount, int finalAdCount) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.getInstance().reportSlotInfo(reportBuilder, mRequestInfoModel,
                        adSlot, adCount, finalAdCount);
            }
        });
    }

    /**
     * Untagged show report: it forwards to ReportManager.reportShow with a null report string as
     * the last argument.
     */
    public static void reportAdShowDetail(AdInfo2 mRequestInfoModel, AdSlot2 adSlot, String currencyScene,
                                          boolean isVideoAd, int maxShowNum, int cacheAdShowNum, int pageAdShowNum,
                                          int adShowNum, AdError2 adError2,
                                          long timeOut, boolean mIsCPBidding, boolean isTimeOutBidding) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.getInstance().reportShow(reportBuilder, mRequestInfoModel, adSlot, currencyScene,
                        isVideoAd, maxShowNum, cacheAdShowNum, pageAdShowNum, adShowNum, adError2,
                        timeOut, mIsCPBidding, isTimeOutBidding, null);
            }
        });
    }

    /**
     * Same show report as reportAdShowDetail, except the caller's report string is passed through
     * as the last argument of reportShow.
     */
    public static void reportAdShowDetailTagged(AdInfo2 adInfo, AdSlot2 adSlot, String currencyScene,
                                                boolean isVideoAd, int maxShowNum, int cacheAdShowNum, int pageAdShowNum,
                                                int adShowNum, AdError2 adError2,
                                                long timeOut, boolean mIsCPBidding,
                                                boolean isTimeOutBidding, String report) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.getInstance().reportShow(reportBuilder, adInfo, adSlot, currencyScene,
                        isVideoAd, maxShowNum, cacheAdShowNum, pageAdShowNum, adShowNum, adError2,
                        timeOut, mIsCPBidding, isTimeOutBidding, report);
            }
        });
    }

    /**
     * Delegates the bid-result event to ReportManager.reportBidResult in the ThreadHelper task,
     * passing every argument unchanged.
     */
    public static void reportAdResultDetail(AdEventCallback callback, int resultCode, String currencyScene,
                                            long requestId, AdSlot2 adSlotModel,
                                            int adShowNum, int maxShowNum, int previewAdShowNum,
                                            String message, long timeOut, long bidTimeOut) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.getInstance().reportBidResult(reportBuilder, callback, resultCode, currencyScene,
                        requestId, adSlotModel, adShowNum, maxShowNum, previewAdShowNum, message,
                        timeOut, bidTimeOut);
            }
        });
    }

    /**
     * JSONObject variant: unlike the String overload, it is deferred and built entirely by
     * ReportManager.reportWithExtras.
     */
    public static void reportAdJson(AdSlot2 adSlot, JSONObject json) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.getInstance().reportWithExtras(reportBuilder, adSlot, json);
            }
        });
    }

    /**
     * Synchronous load-failure event. A null adError becomes error code -1 and a message from
     * StringHelper. The request id is stored through setTime, and the back-off, get and
     * max-request counts are added as params.
     */
    public static void reportAdLoadFailure(AdError2 adError,
                                           AdSlot2 adSlotModel,
                                           AdInfo2 mRequestInfoModel,
                                           int backoffCount,
                                           int getAdNum,
                                           int maxRequestNum,
                                           String requestPriority,
                                           long requestId) {
        final ReportBuilder reportBuilder = ReportBuilder.create()
                .setEvent(StringHelper.getString("")).setTime(requestId)
                .setPriority(requestPriority)
                .setErrorCode(adError != null ? adError.code : -1)
                .setErrorMsg(adError != null ? adError.message : StringHelper.getString(""))
                .addParam(StringHelper.getString(""), backoffCount)
                .addParam(StringHelper.getString(""), 0)
                .addParam(StringHelper.getString(""), getAdNum)
                .addParam(StringHelper.getString(""), maxRequestNum);

        // Only ThirdPartyAdError copies its adn code and message into the builder's third-party
        // fields; other AdError2 instances leave those fields untouched.
        if (adError instanceof ThirdPartyAdError) {
            reportBuilder.thirdErrorCode = adError.adnErrorCode;
            reportBuilder.thirdErrorMsg = adError.adnErrorMessage;
        }
        Map<String, Object> extra = new HashMap<>();
        fillReportFields(reportBuilder, adSlotModel, mRequestInfoModel, null, extra);
        EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, extra);
    }

    /**
     * Detailed load event, built entirely by ReportManager.reportAdLoad in the ThreadHelper task
     * from all the caller's arguments.
     */
    public static void reportAdLoadDetail(AdError2 adError,
                                          AdSlot2 adSlot,
                                          AdInfo2 mRequestInfoModel,
                                          int backoffCount,
                                          int getAdNum,
                                          int maxRequestNum,
                                          String requestPriority,
                                          long requestId,
                                          String currencyScene,
                                          String message,
                                          String errorMsg,
                                          long requestSessionStartTime) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.getInstance().reportAdLoad(reportBuilder, adError, adSlot, mRequestInfoModel, backoffCount, getAdNum,
                        maxRequestNum, requestPriority, requestId, currencyScene, message, errorMsg,
                        requestSessionStartTime);
            }
        });
    }

    /**
     * Show-error event: the code and message come from the caller, and the show count from the
     * slot, or 0 for a null slot.
     */
    public static void reportAdShowError(AdInfo2 adInfo, AdSlot2 adSlot, AdEventCallback callback, int errCode, String errorMsg) {
        ReportBuilder reportBuilder = ReportBuilder.create();
        ReportBuilder chained = reportBuilder.setEvent(StringHelper.getString("")).setErrorCode(errCode).setErrorMsg(errorMsg)
                .addParam(StringHelper.getString(""), adSlot != null ? adSlot.getShowCount() : 0);
        String statusKey = StringHelper.getString("");
        // ConfigRequester.update runs before getStatus, so the status param reflects the current
        // MsdkCore config rather than a value cached earlier.
        ConfigRequester.update(MsdkCore.getConfig());
        chained.addParam(statusKey, ConfigRequester.getStatus()).addParam(StringHelper.getString(""), 2);
        Map<String, Object> extra = new HashMap<>();
        UiStringHelper.reportEvents(reportBuilder, adSlot, adInfo, callback, extra, reportBuilder, extra);
    }

    /**
     * Delegates to ReportManager.reportSlotName in the ThreadHelper task, passing the ad info,
     * slot and scene.
     */
    public static void reportAdSlotTag(AdInfo2 mRequestInfoModel, AdSlot2 adSlot, String currencyScene) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.getInstance().reportSlotName(reportBuilder, mRequestInfoModel, adSlot, currencyScene);
            }
        });
    }

    /**
     * Reports an ad-type status with its error code; the builder is filled and sent inside the
     * ThreadHelper task.
     */
    public static void reportAdStatus(AdEventCallback callback, AdSlot2 adSlot, final String adType, final int errCode) {
        // An empty or null adType returns before a builder is obtained, so nothing is queued.
        if (TextUtils.isEmpty(adType)) {
            return;
        }

        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                reportBuilder.setEvent(StringHelper.getString(""))
                        .addParam(StringHelper.getString(""), adType)
                        .addParam(StringHelper.getString(""), errCode);
                Map<String, Object> extra = new HashMap<>();
                // fillReportFields also runs inside the task, so slot and callback values are read
                // when the task executes, not when this method was called.
                fillReportFields(reportBuilder, adSlot, null, callback, extra);
                EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, extra);
            }
        });
    }

    /**
     * Synchronous code event with result, event code and error code. The optional message param is
     * added only when non-empty.
     */
    public static void reportAdCode(AdEventCallback callback, AdSlot2 adSlot, int errCode, int resultCode, int eventCode, String message) {
        ReportBuilder reportBuilder = ReportBuilder.create();
        reportBuilder.setResult(resultCode).setEvent(StringHelper.getString(""))
                .addParam(StringHelper.getString(""), eventCode).addParam(StringHelper.getString(""), errCode);

        if (!TextUtils.isEmpty(message)) {
            reportBuilder.addParam(StringHelper.getString(""), message);
        }

        Map<String, Object> extra = new HashMap<>();
        fillReportFields(reportBuilder, adSlot, null, callback, extra);
        EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, extra);
    }

    /**
     * Ad failure event: a new-user flag (1 only for a non-null callback reporting new user), event
     * code and error code as params, plus cache and price-range extras.
     */
    public static void reportAdFail(AdEventCallback callback, AdSlot2 adSlot, int errCode, String message, long preTime, int eventCode, int result, String errorMsg) {
        ReportBuilder reportBuilder = ReportBuilder.create();

        int newUser = (callback != null && callback.isNewUser()) ? 1 : 0;

        reportBuilder.setEvent(StringHelper.getString("")).addParam(StringHelper.getString(""), newUser).
                addParam(StringHelper.getString(""), eventCode).addParam(StringHelper.getString(""), errCode);

        // Results 0 and 20000 do not set an error code or message on the builder; any other result
        // is used as the error code together with errorMsg.
        if (result != 0 && result != 20000) {
            reportBuilder.setErrorCode(result).setErrorMsg(errorMsg);
        }

        Map<String, Object> extra = new HashMap<>();

        // A negative preTime marks "no cache". For example, preTime -1 gives false and omits the
        // pre-time entry, while preTime 0 gives true and records 0.
        boolean cache = preTime >= 0;

        // Cache extras are written only for a non-null callback with caching enabled; otherwise
        // the computed cache flag is not reported at all.
        if ((callback != null && callback.isCacheEnabled())) {
            extra.put(StringHelper.getString(""), DataCacheGenerator.generate());
            extra.put(StringHelper.getString(""), cache);
            if (cache) {
                extra.put(StringHelper.getString(""), preTime);
            }
        }

        // The price range needs a slot, a global AdConfig, and a slot config found by rit, ad type
        // and the fixed 101; if any is missing, no price entries are added.
        if (adSlot != null) {
            AdConfig config = AdManager.getConfig();
            if (config != null) {
                AdSlotConfig adSlotConfig = config.getSlotConfig(adSlot.getRit(), adSlot.getAdType(), 101);
                if (adSlotConfig != null) {
                    extra.put(StringHelper.getString(""), adSlotConfig.getMinPrice());
                    extra.put(StringHelper.getString(""), adSlotConfig.getMaxPrice());
                }
            }
        }

        // A null message is skipped, but an empty one is still added as a param.
        if (message != null) {
            reportBuilder.addParam(StringHelper.getString(""), message);
        }

        UiStringHelper.reportEvents(reportBuilder, adSlot, /* adInfo */null, callback,
                /* extra */extra, reportBuilder, extra);
    }

    /**
     * Load event with a new-user flag, the result code and a success flag as params; an empty
     * errorMsg adds no param.
     */
    public static void reportAdLoad(AdEventCallback callback, AdSlot2 adSlot, int result, String message, long preTime, String errorMsg, boolean isSuccess) {
        ReportBuilder reportBuilder = ReportBuilder.create();

        int newUser = (callback != null && callback.isNewUser()) ? 1 : 0;
        int resultCode = result;
        reportBuilder.setEvent(StringHelper.getString("")).addParam(StringHelper.getString(""), newUser).addParam(StringHelper.getString(""), resultCode).
                addParam(StringHelper.getString(""), isSuccess ? 1 : 0);

        if (message != null) {
            reportBuilder.addParam(StringHelper.getString(""), message);
        }

        if (!TextUtils.isEmpty(errorMsg)) {
            reportBuilder.addParam(StringHelper.getString(""), errorMsg);
        }


        Map<String, Object> extra = new HashMap<>();
        // Both network and active states are recorded as 1/0 integers before ReportExtras.fill
        // adds the callback- and slot-specific entries.
        extra.put(StringHelper.getString(""), MsdkCore.getConfig().isNetworkOne() ? 1 : 0);
        extra.put(StringHelper.getString(""), CoreSettings.current().isActive() ? 1 : 0);
        ReportExtras.fill(callback, adSlot, extra);

        // Same cache rule as reportAdFail: the flag is true for any preTime of 0 or more, and
        // entries are written only when the callback has caching enabled.
        boolean cache = preTime >= 0;

        if ((callback != null && callback.isCacheEnabled())) {
            extra.put(StringHelper.getString(""), DataCacheGenerator.generate());
            extra.put(StringHelper.getString(""), cache);
            if (cache) {
                extra.put(StringHelper.getString(""), preTime);
            }
        }

        UiStringHelper.reportEvents(reportBuilder, adSlot, /* adInfo */null, callback,
                /* extra */extra, reportBuilder, extra);
    }

    /**
     * Shorthand for reportAdLoad with no error message, so no error-message param is added.
     */
    public static void reportAdLoadSimple(AdEventCallback callback, AdSlot2 adSlot, int result, String message, long preTime, boolean isSuccess) {
        reportAdLoad(callback, adSlot, result, message, preTime, null, isSuccess);
    }

    /**
     * Shorthand for reportAdErrorTagged with a null report tag, which adds no tag param.
     */
    public static void reportAdError(AdEventCallback callback, AdSlot2 adSlot, AdError2 adError, int result, int error, String message, long preTime) {
        reportAdErrorTagged(callback, adSlot, adError, result, error, message, preTime, null);
    }

    /**
     * Error event. A null adError yields error code 0 and a null message; the secondary error
     * value is always added as a param.
     */
    public static void reportAdErrorTagged(AdEventCallback callback, AdSlot2 adSlot, AdError2 adError, int result, int error, String message, long preTime, String report) {
        ReportBuilder reportBuilder = ReportBuilder.create();

        reportBuilder.setResult(result).setErrorCode(adError != null ? adError.code : 0)
                .setErrorMsg(adError != null ? adError.message : null)
                .setEvent(StringHelper.getString(""))
                .addParam(StringHelper.getString(""), error);

        if (message != null) {
            reportBuilder.addParam(StringHelper.getString(""), message);
        }

        // The report tag is optional; null or empty adds nothing.
        if (!TextUtils.isEmpty(report)) {
            reportBuilder.addParam(StringHelper.getString(""), report);
        }

        Map<String, Object> extra = new HashMap<>();

        // Same cache bookkeeping as the load events: the flag comes from preTime's sign and is
        // written only when the callback has caching enabled.
        boolean cache = preTime >= 0;

        if ((callback != null && callback.isCacheEnabled())) {
            extra.put(StringHelper.getString(""), DataCacheGenerator.generate());
            extra.put(StringHelper.getString(""), cache);
            if (cache) {
                extra.put(StringHelper.getString(""), preTime);
            }
        }

        UiStringHelper.reportEvents(reportBuilder, adSlot, /* adInfo */null, callback,
                /* extra */extra, reportBuilder, extra);
    }


    /**
     * Bid-timing check delegated to ReportManager.reportBidCheck in the ThreadHelper task, passing
     * the slot config, id, message, timing result, timeout setting and load start/finish flags.
     */
    public static void reportAdTiming(AdEventCallback callback, AdSlot2 adSlot, AdSlotConfig slotConfig, long id, String message, boolean timningResult, int timeoutSetting, boolean adLoadStart, boolean adLoadFinish) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.getInstance().reportBidCheck(reportBuilder, callback, adSlot, slotConfig, id, message, timningResult, timeoutSetting, adLoadStart, adLoadFinish);
            }
        });
    }


    /**
     * Delegates to ReportManager.reportBidSimple in the ThreadHelper task, passing the callback,
     * slot and ad info.
     */
    public static void reportAdSlot(AdEventCallback callback, AdSlot2 adSlot, AdInfo2 mRequestInfoModel) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.getInstance().reportBidSimple(reportBuilder, callback, adSlot, mRequestInfoModel);
            }
        });
    }

    /**
     * Like reportAdSlot, but also passes the request id, to ReportManager.reportBidTime.
     */
    public static void reportAdSlotTime(AdEventCallback callback, AdSlot2 adSlot, AdInfo2 mRequestInfoModel, long requestId) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.getInstance().reportBidTime(reportBuilder, callback, adSlot, mRequestInfoModel, requestId);
            }
        });
    }


    /**
     * The tag is carried in the error-message field; no codes are set.
     */
    public static void reportAdTagOnly(AdEventCallback callback, AdSlot2 adSlot, String tag) {
        ReportBuilder reportBuilder = ReportBuilder.create();
        reportBuilder.setEvent(StringHelper.getString("")).setErrorMsg(tag);

        Map<String, Object> extra = new HashMap<>();
        UiStringHelper.reportEvents(reportBuilder, adSlot, /* adInfo */null, callback, /* extra */extra,
                reportBuilder, extra);

    }


    /**
     * Delegates to ReportManager.reportBidList in the ThreadHelper task with both callback lists;
     * the lists are read when the task runs, not copied here.
     */
    public static void reportAdList(AdEventCallback callback, AdSlot2 adSlot, List<AdEventCallback> primaryAds, List<AdEventCallback> secondaryAds) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.getInstance().reportBidList(reportBuilder, callback, adSlot, primaryAds, secondaryAds);
            }
        });
    }


    /**
     * Shorthand for reportAdSwitchMap without caller extras.
     */
    public static void reportAdSwitch(AdEventCallback callback, AdSlot2 adSlot, boolean switchOn, int errCode) {
        reportAdSwitchMap(callback, adSlot, switchOn, errCode, null);
    }


    /**
     * Switch event with a new-user flag, error code and the switch state as 1/0 params.
     */
    public static void reportAdSwitchMap(AdEventCallback callback, AdSlot2 adSlot, boolean switchOn, int errCode, Map<String, Object> extra) {
        ReportBuilder reportBuilder = ReportBuilder.create();

        int newUser = (callback != null && callback.isNewUser()) ? 1 : 0;

        reportBuilder.setEvent(StringHelper.getString("")).addParam(StringHelper.getString(""), newUser).addParam(StringHelper.getString(""), errCode).addParam(StringHelper.getString(""), switchOn ? 1 : 0);
        Map<String, Object> extra2 = new HashMap<>();
        // The caller's entries are copied into a fresh map, so later writes by
        // UiStringHelper.reportEvents go to that copy and never to the caller's map.
        if (extra != null && !extra.isEmpty()) {
            extra2.putAll(extra);
        }
        UiStringHelper.reportEvents(reportBuilder, adSlot, /* adInfo */null, callback, /* extra */extra2,
                reportBuilder, extra2);
    }

    /**
     * 填充 report 参数
     */
    public static void fillReportFields(ReportBuilder reportBuilder,
                                        AdSlot2 adSlot,
                                        AdInfo2 mRequestInfoModel,
                                        AdEventCallback callback,
                                        Map<String, Object> extra) {
        // Copies slot, request-info and callback fields onto the builder and extra map, in that
        // order. Each source is applied only when non-null, and for fields that two sources both
        // set, the callback's setter calls come last. A null builder makes the whole method do
        // nothing.
        if (reportBuilder != null) {
            if (adSlot != null) {
                // setRit is called with the slot's rit and then with its prime rit, so the prime
                // rit is the later call. The bidding-type param is 1 only when the slot's bidding
                // type is exactly 1, and 0 for any other value.
                reportBuilder.setRit(adSlot.getRit())
                        .setLabel(adSlot.getRequestId())
                        .setDetail(adSlot.getLoadSource())
                        .setRit(adSlot.getPrimeRit())
                        .setAdType(adSlot.getAdType())
                        .addParam(StringHelper.getString(""), ConfigManager.getInstance().isValidKey(adSlot.getSlotKey()))
                        .addParam(StringHelper.getString(""), adSlot.getBiddingType() == 1 ? adSlot.getBiddingType() : 0)
                        .addParam(StringHelper.getString(""), adSlot.getBidMode())
                        .addParam(StringHelper.getString(""), adSlot.getPreParseInfo())
                        .addParam(StringHelper.getString(""), adSlot.getPriceInfo())
                        .addParam(StringHelper.getString(""), adSlot.getAdnParam())
                        .addParam(StringHelper.getString(""), "" + adSlot.getAppId())
                        .addParam(StringHelper.getString(""), adSlot.getUnionFlag())
                        .addParam(StringHelper.getString(""), adSlot.getUnionApply())
                        .addParam(StringHelper.getString(""), adSlot.getSdkUnionType());

                // The CPM param is added only for a positive value; 0 or negative CPM is omitted.
                if (adSlot.getCpm() > 0) {
                    reportBuilder.addParam(StringHelper.getString(""), adSlot.getCpm());
                }

                if (adSlot.getChannelId() != null) {
                    reportBuilder.addParam(StringHelper.getString(""), adSlot.getChannelId());
                }

                // An int[] entry in the slot's extra params is used as is, and an Integer[] is
                // unboxed element by element. If a null element throws during the copy, the
                // Throwable goes to mq.d and the array is left partly filled, with the remaining
                // slots at 0. Any other type leaves config null.
                Map<String, Object> uiSettingMap = adSlot.getExtraParams();
                int[] config = null;
                if (uiSettingMap != null) {
                    try {
                        Object data = uiSettingMap.get(StringHelper.getString(""));
                        if (data instanceof int[]) {
                            config = (int[]) data;
                        } else if (data instanceof Integer[]) {
                            Integer[] datas = (Integer[]) data;
                            config = new int[datas.length];
                            for (int i = 0; i < datas.length; i++) {
                                config[i] = datas[i];
                            }
                        }
                    } catch (Throwable t) {
                        mq.d(t);
                    }
                }

                // The joined array is stored only for a non-empty array, a non-null map and a
                // non-empty joined string.
                if (config != null && config.length > 0) {
                    if (extra != null) {
                        String abtest = ArrayUtils.join(config);
                        if (!TextUtils.isEmpty(abtest)) {
                            extra.put(StringHelper.getString(""), abtest);
                        }
                    }
                }
                // A null map is replaced by a local HashMap so the puts below cannot throw.
                // Entries written into it are not visible to the caller.
                if (extra == null) {
                    extra = new HashMap<>();
                }
                extra.put(StringHelper.getString(""), adSlot.getAdSize());
                extra.put(StringHelper.getString(""), adSlot.isDeepLink() ? 1 : 0);

                if (!TextUtils.isEmpty(adSlot.getBidToken())) {
                    extra.put(StringHelper.getString(""), 1);
                }

                if (adSlot.isCustomLoad()) {
                    reportBuilder.addParam(StringHelper.getString(""), 1);
                }

                // Cache data is reported only when the slot has some and the builder's event
                // equals the name returned by StringHelper here; any other event skips both
                // entries.
                if (adSlot.hasCacheData() && TextUtils.equals(reportBuilder.event, StringHelper.getString(""))) {
                    extra.put(StringHelper.getString(""), Boolean.TRUE);
                    extra.put(StringHelper.getString(""), adSlot.getCacheTime());
                }
            }
            if (mRequestInfoModel != null) {
                // Request-info values are applied after the slot's, so for the setters both
                // sources call (detail and label), the info model's call comes later.
                reportBuilder.setAdUnitId(mRequestInfoModel.getAdUnitId()).
                        setSlotId(mRequestInfoModel.getSlotId()).
                        setDetail(mRequestInfoModel.getSourceInfo()).
                        setLabel(mRequestInfoModel.getLabel()).
                        setTime(mRequestInfoModel.getLoadTime()).
                        setWaterfallId(String.valueOf(mRequestInfoModel.getWaterfallId())).
                        setPrice(mRequestInfoModel.getPrice()).
                        addParam(StringHelper.getString(""), mRequestInfoModel.getEcpmSent()).
                        addParam(StringHelper.getString(""), mRequestInfoModel.getRequestCount()).
                        addParam(StringHelper.getString(""), mRequestInfoModel.getFillCount());

                // End-card status adds its status param whenever the status object exists. The
                // error code is added only if non-empty; the error message goes to extra only if
                // non-empty and the map is non-null.
                if (mRequestInfoModel.getEndCardStatus() != null) {
                    String errorCode = mRequestInfoModel.getEndCardStatus().getErrorCode();
                    String errorMsg = mRequestInfoModel.getEndCardStatus().getErrorMsg();
                    reportBuilder.addParam(StringHelper.getString(""), mRequestInfoModel.getEndCardStatus().getStatus());
                    if (!TextUtils.isEmpty(errorCode)) {
                        reportBuilder.addParam(StringHelper.getString(""), errorCode);
                    }
                    if (!TextUtils.isEmpty(errorMsg) && extra != null) {
                        extra.put(StringHelper.getString(""), errorMsg);
                    }
                }
                if (extra == null) {
                    extra = new HashMap<>();
                }
                extra.put(StringHelper.getString(""), mRequestInfoModel.getLastClickTime());
            }

            if (callback != null) {
                // Callback values are applied last among the three sources. setTime is called
                // twice in this chain, first with the load time and then with the show time. A
                // null slot passes null as the request id to getAbTestId and getSortIndex.
                reportBuilder.setAdUnitId(callback.getAdUnitId()).
                        setSlotId(callback.getSlotId()).
                        setAdType(callback.getAdType()).
                        setTime(callback.getLoadTime()).
                        setPrice(callback.getPrice()).
                        setLevel(callback.getLevel()).
                        setPriority(callback.getPriority()).
                        setDetail(callback.getAdSource()).
                        setLabel(callback.getSdkName()).
                        setWaterfallId(String.valueOf(callback.getWaterfallId())).
                        setTime(callback.getShowTime()).
                        addParam(StringHelper.getString(""),
                                callback.getAbTestId(adSlot != null ? adSlot.getRequestId() : null)).
                        addParam(StringHelper.getString(""),
                                callback.getSortIndex(adSlot != null ? adSlot.getRequestId() : null)).
                        addParam(StringHelper.getString(""), callback.getSourceId()).
                        addParam(StringHelper.getString(""), callback.getSubType());

                // Material params apply only to ad types 7 and 8. The multi-material param is
                // inverted: 0 when the callback reports multi-material and 1 otherwise.
                if (callback.getAdType() == 8 || callback.getAdType() == 7) {
                    reportBuilder.addParam(StringHelper.getString(""), callback.isMaterialReady() ? 1 : 0)
                            .addParam(StringHelper.getString(""), callback.isMultiMaterial() ? 0 : 1);
                }

                if (!TextUtils.isEmpty(callback.getEcpmInfo())) {
                    reportBuilder.addParam(StringHelper.getString(""), callback.getEcpmInfo());
                }

                String errorCode = callback.getRenderErrorCode();
                String errorMsg = callback.getRenderErrorMsg();
                // The render error code is skipped for the one event name compared here; the
                // render message goes to extra for any event, as long as it is non-empty.
                if (!TextUtils.isEmpty(errorCode) && !TextUtils.equals(reportBuilder.event, StringHelper.getString(""))) {
                    reportBuilder.addParam(StringHelper.getString(""), errorCode);
                }
                if (!TextUtils.isEmpty(errorMsg) && extra != null) {
                    extra.put(StringHelper.getString(""), errorMsg);
                }
                // Extra code and message params are attached only for the event name compared
                // here, each only when non-empty.
                if (TextUtils.equals(reportBuilder.event, StringHelper.getString(""))) {
                    if (!TextUtils.isEmpty(callback.getExtraCode())) {
                        reportBuilder.addParam(StringHelper.getString(""), callback.getExtraCode());
                    }
                    if (!TextUtils.isEmpty(callback.getExtraMsg())) {
                        reportBuilder.addParam(StringHelper.getString(""), callback.getExtraMsg());
                    }
                }
                if (callback.hasPlanId()) {
                    reportBuilder.addParam(StringHelper.getString(""), callback.getPlanId());
                }
                // As in the slot branch, a null map is replaced locally before the bid reason and
                // the 1/0 bid-success and final-call flags are stored.
                if (extra == null) {
                    extra = new HashMap<>();
                }
                extra.put(StringHelper.getString(""), callback.getNoBidReason());
                extra.put(StringHelper.getString(""), callback.isBidSuccess() ? 1 : 0);
                extra.put(StringHelper.getString(""), callback.isFinalCall() ? 1 : 0);
            }

            // Creative id and UI config are reported only for custom-load slots; each is skipped
            // when empty, and the creative id also requires a callback.
            if (adSlot != null && adSlot.isCustomLoad()){
                if (callback != null && !TextUtils.isEmpty(callback.getCreativeId())) {
                    extra.put(StringHelper.getString(""), callback.getCreativeId());
                }
                if (!TextUtils.isEmpty(adSlot.getUiConfig())) {
                    extra.put(StringHelper.getString(""), adSlot.getUiConfig());
                }
            }
            // For a custom-load slot, a non-empty real rit from the callback is set last, after
            // every earlier setRit call.
            if (adSlot != null && adSlot.isCustomLoad() && callback != null && !TextUtils.isEmpty(callback.getRealRit())) {
                reportBuilder.setRit(callback.getRealRit());
            }
            // 设置需要关联的相关事件ID
            if(adSlot != null){
                // The linked id is the slot's request id plus a StringHelper suffix plus a slot
                // id. The info model's slot id is preferred over the callback's, and with neither
                // present no param is added.
                String baseRequesId = adSlot.getRequestId()+ StringHelper.getString("");
                if (mRequestInfoModel != null) {
                    String innerRequestId = UiStringHelper.newBuilderWithString(baseRequesId).append(mRequestInfoModel.getSlotId()).toString();
                    reportBuilder.addParam(StringHelper.getString(""), innerRequestId);
                }else if (callback != null){
                    String innerRequestId =UiStringHelper.newBuilderWithString(baseRequesId).append(callback.getSlotId()).toString();
                    reportBuilder.addParam(StringHelper.getString(""), innerRequestId);
                }
            }

            // The limited marker is added only when the builder's source equals the name returned
            // here and CoreSettings reports the limited state.
            if (TextUtils.equals(reportBuilder.source, StringHelper.getString(""))) {
                if (CoreSettings.current().isLimited()) {
                    reportBuilder.addParam(StringHelper.getString(""), StringHelper.getString(""));
                }
            }

            // Network entries require a matching source, an SDK version code of at least 6300 and
            // a status other than -1. The status is read again from ProviderUtils for each put
            // instead of reusing position.
            if (TextUtils.equals(reportBuilder.source, StringHelper.getString("")) && SdkVersion.getCode() >= 6300) {
                int position = ProviderUtils.getNetworkStatus();
                if (position != -1) {
                    if (TextUtils.equals(reportBuilder.event, StringHelper.getString(""))) {
                        extra.put(StringHelper.getString(""), ProviderUtils.getNetworkStatus());
                    }

                    // Four event names get both the network status and ProviderUtils.resolveStatus
                    // for the slot; resolveStatus receives the slot even when it is null.
                    if (TextUtils.equals(reportBuilder.event, StringHelper.getString("")) || TextUtils.equals(reportBuilder.event, StringHelper.getString("")) || TextUtils.equals(reportBuilder.event, StringHelper.getString("")) ||
                            TextUtils.equals(reportBuilder.event, StringHelper.getString(""))) {
                        extra.put(StringHelper.getString(""), ProviderUtils.getNetworkStatus());
                        extra.put(StringHelper.getString(""), ProviderUtils.resolveStatus(adSlot));
                    }
                }
            }

            String is_mediation_norm_succ;
            Integer is_mediation_norm;
            if (ProviderUtils.hasConverter(reportBuilder.source)) {
                extra.put(StringHelper.getString(""), 1);
                is_mediation_norm_succ = StringHelper.getString("");
                is_mediation_norm = com.bytedance.sdk.openadsdk.zw.mk.b(StringHelper.getString(""));
            } else {
                is_mediation_norm_succ = StringHelper.getString("");
                is_mediation_norm = 0;
            }
            extra.put(is_mediation_norm_succ, is_mediation_norm);
            reportBuilder.addParam(StringHelper.getString(""),Boolean.TRUE);
        }
    }

    /**
     * Reports a raw SDK string with a fixed param of 1 and no extra map; empty or null data
     * returns before a builder is obtained.
     */
    public static void reportSdkString(final String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                reportBuilder.setEvent(StringHelper.getString(""));
                reportBuilder.addParam(StringHelper.getString(""), data);
                reportBuilder.addParam(StringHelper.getString(""), 1);
                EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, null);
            }
        });
    }

    /**
     * Uses the adn error code and message rather than the mediation ones. Both fall back to 0 and
     * null for a null error, and a null or empty name becomes an empty ad unit id.
     */
    public static void reportAdStringCode(String name, AdEventCallback callback, AdSlot2 adSlot, AdInfo2 mRequestInfoModel, AdError2 adError2) {
        ReportBuilder reportBuilder = ReportBuilder.create()
                .setErrorCode(adError2 != null ? adError2.adnErrorCode : 0)
                .setErrorMsg(adError2 != null ? adError2.adnErrorMessage : null)
                .setAdUnitId(TextUtils.isEmpty(name) ? "" : name)
                .setEvent(StringHelper.getString(""));
        Map<String, Object> extra = new HashMap<>();
        fillReportFields(reportBuilder, adSlot, mRequestInfoModel, callback, extra);

        EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, extra);
    }


    /**
     * Reports which candidates were chosen. The first list element, which may be null, serves as
     * the callback for fillReportFields.
     */
    public static void reportBidResult(List<AdEventCallback> mChooseCallbackModels, AdSlot2 adSlot, int code) {
        AdEventCallback callback = null;
        if (mChooseCallbackModels != null && mChooseCallbackModels.size() > 0) {
            callback = mChooseCallbackModels.get(0);
        }
        ReportBuilder reportBuilder = ReportBuilder.create();
        reportBuilder.setEvent(StringHelper.getString(""));
        // Code 0 forces error code 40052 and, when the first element is non-null, serializes every
        // non-null candidate into a JSON array used as the error message. If the first element is
        // null, no array is built even when later ones exist.
        if (code == 0) {
            reportBuilder.setErrorCode(40052);
            if (callback != null) {
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (AdEventCallback choosCallback :
                            mChooseCallbackModels) {
                        if (choosCallback != null) {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put(StringHelper.getString(""), choosCallback.getAdUnitId());
                            jSONObject.put(StringHelper.getString(""), AdTypeNames.getSubPlatformName(choosCallback.getAdType(), choosCallback.getSubType()));
                            jSONObject.put(StringHelper.getString(""), choosCallback.getSlotId());
                            jSONObject.put(StringHelper.getString(""), choosCallback.getAdSource());
                            jSONObject.put(StringHelper.getString(""), choosCallback.getSdkName());
                            // The bidding flag is written only when a slot is present, because it
                            // is evaluated against the slot's rit.
                            if (adSlot != null) {
                                jSONObject.put(StringHelper.getString(""), choosCallback.isBidding(adSlot.getRit()) ? 1 : 0);
                            }
                            jSONObject.put(StringHelper.getString(""), choosCallback.isBidAd() ? 1 : 0);
                            jsonArray.put(jSONObject);
                        }
                    }
                    reportBuilder.setErrorMsg(jsonArray.toString());
                } catch (JSONException e) {
                    mq.d(e);
                }
            }
        } else {
            reportBuilder.setErrorCode(code);
            reportBuilder.setErrorMsg(AdError2.getMessage(code));
        }

        Map<String, Object> extra = new HashMap<>();
        fillReportFields(reportBuilder, adSlot, null, callback, extra);
        // The trailing 0 param is added after fillReportFields, so it is set after every derived
        // param.
        reportBuilder.addParam(StringHelper.getString(""), 0);
        EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, extra);

    }

    /**
     * Merges winners, priced non-bidding candidates and after-full-price candidates, in that
     * order, into one list. The first entry of the merged list is used for fillReportFields.
     */
    public static void reportBidAll(
            List<AdEventCallback> winAdTypeCallbacks, List<AdEventCallback> noBiddingWithPriceAdTypeCallbacks, List<AdEventCallback> afterFullPrice,
            AdSlot2 mSlot, int code) {
        List<AdEventCallback> mChooseCallbackModels = new ArrayList<>();
        if (winAdTypeCallbacks != null && winAdTypeCallbacks.size() > 0) {
            mChooseCallbackModels.addAll(winAdTypeCallbacks);
        }
        if (noBiddingWithPriceAdTypeCallbacks != null && noBiddingWithPriceAdTypeCallbacks.size() > 0) {
            mChooseCallbackModels.addAll(noBiddingWithPriceAdTypeCallbacks);
        }
        if (afterFullPrice != null && afterFullPrice.size() > 0) {
            mChooseCallbackModels.addAll(afterFullPrice);
        }

        AdEventCallback callback = null;
        if (mChooseCallbackModels.size() > 0) {
            callback = mChooseCallbackModels.get(0);
        }
        ReportBuilder reportBuilder = ReportBuilder.create();
        reportBuilder.setEvent(StringHelper.getString(""));
        // Code 0 serializes every non-null candidate and derives the error code from the flag
        // below; any other code sets error code 2 and AdError2's message for the original code.
        if (code == 0) {
            try {
                JSONArray jsonArray = new JSONArray();

                boolean send_model_abstract_finish = false;
                for (AdEventCallback choosCallback :
                        mChooseCallbackModels) {
                    if (choosCallback != null) {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put(StringHelper.getString(""), choosCallback.getAdUnitId());
                        jSONObject.put(StringHelper.getString(""), AdTypeNames.getSubPlatformName(choosCallback.getAdType(), choosCallback.getSubType()));
                        jSONObject.put(StringHelper.getString(""), choosCallback.getSlotId());
                        jSONObject.put(StringHelper.getString(""), choosCallback.getAdSource());
                        jSONObject.put(StringHelper.getString(""), choosCallback.getSdkName());
                        if (mSlot != null) {
                            jSONObject.put(StringHelper.getString(""), choosCallback.isBidding(mSlot.getRit()) ? 1 : 0);
                        }

                        jSONObject.put(StringHelper.getString(""), choosCallback.isBidAd() ? 1 : 0);

                        // The material-ready flag appears in a candidate's entry only when that
                        // candidate is multi-material.
                        if (choosCallback.isMultiMaterial()) {
                            jSONObject.put(StringHelper.getString(""), choosCallback.isMaterialReady() ? 1 : 0);
                        }

                        jSONObject.put(StringHelper.getString(""),
                                choosCallback.getAbTestId(mSlot != null ? mSlot.getRequestId() : null));
                        jSONObject.put(StringHelper.getString(""),
                                choosCallback.getSortIndex(mSlot != null ? mSlot.getRequestId() : null));
                        jsonArray.put(jSONObject);

                        // The flag is evaluated only while still false, so once one candidate sets
                        // it, it stays true. For ad type 5, a candidate bidding on the slot's rit
                        // suffices; for other types it must also not be a bid ad. For example,
                        // with type 3 and candidates [not bidding, bidding and not a bid ad], the
                        // first leaves false and the second sets true.
                        if (!send_model_abstract_finish && mSlot != null) {
                            if (mSlot.getAdType() == 5) {
                                send_model_abstract_finish = choosCallback.isBidding(mSlot.getRit());
                            } else {
                                send_model_abstract_finish = (choosCallback.isBidding(mSlot.getRit()) && !choosCallback.isBidAd());
                            }
                        }
                    }
                }

                // Error code 0 means some candidate met the condition; -1 means none did, which
                // also covers an empty list or a null slot.
                reportBuilder.setErrorCode(send_model_abstract_finish ? 0 : -1);
                reportBuilder.setErrorMsg(jsonArray.toString());
            } catch (JSONException e) {
                mq.d(e);
            }
        } else {
            reportBuilder.setErrorCode(2);
            reportBuilder.setErrorMsg(AdError2.getMessage(code));
        }

        Map<String, Object> extra = new HashMap<>();
        fillReportFields(reportBuilder, mSlot, null, callback, extra);
        EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, extra);
    }


    /**
     * Builds a summary JSON from the callback model on the caller's thread.
     * ReportManager.reportDetailed then receives it together with the remaining arguments inside
     * the ThreadHelper task. A null callback model passes a null summary.
     */
    public static void reportAdDetail(Map<String, Object> callbackModel, AdSlot2 mAdSlot2, AdEventCallback initModelCallback
            , final long noReturnReason, final int isWinner, final int winnerException,
                                      final int shouldReturnReason, final String abstractReason,
                                      final int noReturnType, final int unreturnedBidId, AdSlotConfig unreturnedRequestIds) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();

        JSONObject model_abstract = null;
        if (callbackModel != null) {
            int model_abstract_winner = 0;
            // Each lookup is type-checked: a missing entry or one of another type leaves the
            // default (0, 0.0 or false) rather than throwing on the cast.
            if (callbackModel.get(StringHelper.getString("")) instanceof Integer) {
                model_abstract_winner = (int) callbackModel.get(StringHelper.getString(""));
            }

            double model_abstract_winner_price = 0;
            if (callbackModel.get(StringHelper.getString("")) instanceof Double) {
                model_abstract_winner_price = (double) callbackModel.get(StringHelper.getString(""));
            }

            model_abstract = new JSONObject();
            try {
                model_abstract.put(StringHelper.getString(""), callbackModel.get(StringHelper.getString("")));
                model_abstract.put(StringHelper.getString(""), model_abstract_winner);

                JSONObject jSONObject = new JSONObject();

                jSONObject.put(StringHelper.getString(""), model_abstract_winner_price);
                jSONObject.put(StringHelper.getString(""), callbackModel.get(StringHelper.getString("")));
                model_abstract.put(StringHelper.getString(""), jSONObject);
                if (callbackModel.get(StringHelper.getString("")) != null) {
                    model_abstract.put(StringHelper.getString(""), callbackModel.get(StringHelper.getString("")));
                }

                int show_status = 0;
                if (callbackModel.get(StringHelper.getString("")) instanceof Integer) {
                    show_status = (int) callbackModel.get(StringHelper.getString(""));
                }
                boolean model_abstract_winner_is_bidding = false;
                if (callbackModel.get(StringHelper.getString("")) instanceof Boolean) {
                    model_abstract_winner_is_bidding = (boolean) callbackModel.get(StringHelper.getString(""));
                }

                // The winner show status is chosen in order. A winner other than 3 or 4 gives 0;
                // not bidding gives 1; price 0 gives 2; show status 0 gives 5. Otherwise winner 4
                // without the impression flag gives 3, and anything else gives 4. For example,
                // winner 4, bidding, price 1.5, show status 1 and no impression flag gives 3.
                int winner_show_status;
                if (model_abstract_winner != 3 && model_abstract_winner != 4) {
                    winner_show_status = 0;
                } else if (!model_abstract_winner_is_bidding) {
                    winner_show_status = 1;
                } else if (model_abstract_winner_price == 0) {
                    winner_show_status = 2;
                } else if (show_status == 0) {
                    winner_show_status = 5;
                } else {
                    boolean is_winnerHasImpressionBidding = false;
                    if (callbackModel.get(StringHelper.getString("")) instanceof Boolean) {
                        is_winnerHasImpressionBidding = (boolean) callbackModel.get(StringHelper.getString(""));
                    }
                    winner_show_status = (model_abstract_winner == 4 && !is_winnerHasImpressionBidding) ? 3 : 4;
                }
                model_abstract.put(StringHelper.getString(""), winner_show_status);
                model_abstract.put(StringHelper.getString(""), callbackModel.get(StringHelper.getString("")));
                model_abstract.put(StringHelper.getString(""), show_status);
            } catch (JSONException e) {
            }
        }

        // A final copy is needed so the anonymous Runnable can capture the summary, which was
        // assigned conditionally above.
        final JSONObject modelAbstractJSON = model_abstract;

        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.getInstance().reportDetailed(reportBuilder, mAdSlot2, initModelCallback,
                        noReturnReason, isWinner, winnerException, shouldReturnReason, abstractReason,
                        noReturnType, unreturnedBidId, unreturnedRequestIds,
                        modelAbstractJSON);
            }
        });
    }

    /**
     * Reports a switch state as a three-way value. The stored flag is read inside the task, so the
     * value is the one at run time.
     */
    public static void reportSwitchState(final boolean isOpen) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                boolean isAllFrequencyNormal = CacheDirs.getDefaultStore().getBoolean(StringHelper.getString(""));
                int result = 0;
                // Open with the stored flag true gives 2, open with it false gives 1, and closed
                // gives 0.
                if (isOpen) {
                    if (isAllFrequencyNormal) {
                        result = 2;
                    } else {
                        result = 1;
                    }
                } else {
                    result = 0;
                }

                reportBuilder.setEvent(StringHelper.getString("")).addParam(StringHelper.getString(""), result);
                EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, null);
            }
        });
    }
    /**
     * Event name only: no fields are filled and no extra map is passed.
     */
    public static void reportSimpleEvent() {
        final ReportBuilder reportBuilder = ReportBuilder.create();
        reportBuilder.setEvent(StringHelper.getString(""));
        EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, null);
    }

    /**
     * Reports session statistics stamped with the given time: the session duration, CacheStats
     * histories, network and active flags, ad-type stats, provider keys and custom records.
     */
    public static void reportSessionStats(long currentTime) {
        final ReportBuilder reportBuilder = ReportBuilder.create();
        reportBuilder.setEvent(StringHelper.getString(""))
                .setTime(currentTime);

        Map<String, Object> extra = new HashMap<>();

        // A running timer with a positive duration is stopped against ReportSession.current before
        // its duration is read. A running timer with zero duration adds nothing, an already
        // stopped timer reports its duration without being stopped again, and a timer in neither
        // state adds no duration.
        if (SessionTimer.getInstance().isRunning()) {
            if (SessionTimer.getInstance().getDuration() > 0) {
                SessionTimer.getInstance().stop(ReportSession.current);
                extra.put(StringHelper.getString(""), SessionTimer.getInstance().getDuration());
            }
        } else if (SessionTimer.getInstance().isStopped()) {
            extra.put(StringHelper.getString(""), SessionTimer.getInstance().getDuration());
        }

        extra.put(StringHelper.getString(""),
                CacheStats.getHistory(StringHelper.getString("")));
        extra.put(StringHelper.getString(""),
                CacheStats.getHistory(StringHelper.getString("")));
        extra.put(StringHelper.getString(""),
                CacheStats.getHistory(StringHelper.getString("")));
        extra.put(StringHelper.getString(""),
                CacheStats.getHistory(StringHelper.getString("")));
        extra.put(StringHelper.getString(""),
                CacheStats.getHistory(StringHelper.getString("")));
        extra.put(StringHelper.getString(""),
                CacheStats.getHistory(StringHelper.getString("")));
        extra.put(StringHelper.getString(""),
                CacheStats.getHistory(StringHelper.getString("")));
        extra.put(StringHelper.getString(""),
                CacheStats.getHistory(StringHelper.getString("")));
        extra.put(StringHelper.getString(""), MsdkCore.getConfig().isNetworkOne() ? 1 : 0);
        extra.put(StringHelper.getString(""), CoreSettings.current().isActive() ? 1 : 0);

        // AdStatsReporter builds the per-ad-type stats, and ProviderUtils then writes its provider
        // keys directly into the same map.
        JSONObject adTypesStats = AdStatsReporter.build();
        extra.put(StringHelper.getString(""), adTypesStats);
        ProviderUtils.collectProviderKeys(extra);

        JSONArray customReport = CacheStats.getRecords();
        // Custom records are included only when CacheStats returns a non-null array.
        if (customReport != null) {
            customReport.length();
            extra.put(StringHelper.getString(""), customReport);
        }

        EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, extra);
    }

    /**
     * Minimal per-slot state event: the event name plus the fields fillReportFields derives from
     * the slot.
     */
    public static void reportAdState(AdSlot2 adSlot) {
        ReportBuilder reportBuilder = ReportBuilder.create();
        reportBuilder.setEvent(StringHelper.getString(""));
        Map<String, Object> extra = new HashMap<>();
        fillReportFields(reportBuilder, adSlot, null, null, extra);
        EventReporter.reportEvent(MsdkCore.getContext(), reportBuilder, extra);
    }

    /**
     * Delegates to ReportManager.reportWithCode in the ThreadHelper task, passing the slot and
     * count.
     */
    public static void reportAdCount(AdSlot2 adSlot, int count) {
        final ReportBuilder reportBuilder = ReportBuilder.obtain();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                ReportManager.getInstance().reportWithCode(reportBuilder, adSlot, count);
            }
        });
    }


    /**
     * Load record event with the same params and cache bookkeeping as reportAdLoad, but without
     * the network, active and ReportExtras entries.
     */
    public static void reportAdLoadRecord(AdEventCallback callback, AdSlot2 adSlot, int result,
                                          String message, long preTime, String errorMsg, boolean isSuccess) {
        ReportBuilder reportBuilder = ReportBuilder.create();

        int newUser = (callback != null && callback.isNewUser()) ? 1 : 0;

        reportBuilder.setEvent(StringHelper.getString("")).addParam(StringHelper.getString(""), newUser).
                addParam(StringHelper.getString(""), result).
                addParam(StringHelper.getString(""), isSuccess ? 1 : 0);

        if (message != null) {
            reportBuilder.addParam(StringHelper.getString(""), message);
        }

        if (!TextUtils.isEmpty(errorMsg)) {
            reportBuilder.addParam(StringHelper.getString(""), errorMsg);
        }


        Map<String, Object> extra = new HashMap<>();

        // A non-negative preTime marks cached data. The flag and pre-time entries are written only
        // when the callback has caching enabled, next to the generated data-cache value.
        boolean cache = preTime >= 0;

        if ((callback != null && callback.isCacheEnabled())) {
            extra.put(StringHelper.getString(""), DataCacheGenerator.generate());
            extra.put(StringHelper.getString(""), cache);
            if (cache) {
                extra.put(StringHelper.getString(""), preTime);
            }
        }

        UiStringHelper.reportEvents(reportBuilder, adSlot, /* adInfo */null, callback,
                /* extra */extra, reportBuilder, extra);
    }

    /**
     * Shorthand for reportAdLoadRecord with no error message, so that param is skipped.
     */
    public static void reportAdLoadShort(AdEventCallback callback, AdSlot2 adSlot, int result, String message, long preTime, boolean isSuccess) {
        reportAdLoadRecord(callback, adSlot, result, message, preTime, null, isSuccess);
    }

    // Members that callers use and this piece lacks: plain values.
    public static void fillCommonParams(com.bytedance.msdk.report.ReportBuilder p0, com.bytedance.msdk.api.slot.AdSlot2 p1, com.bytedance.msdk.core.adinfo.AdInfo2 p2, com.bytedance.msdk.sdkinfo.AdEventCallback p3, java.util.Map p4) {}
    // (end of added members)
}
