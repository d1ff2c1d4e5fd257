/*
 * Builds and sends the SDK's analytics events for ad loading, bidding, showing and failure: each
 * public method takes a caller-prepared ReportBuilder, sets the event name, error code, duration,
 * tag and event fields on it, and gathers extra values into a separate map. Two sending paths are
 * used. Most methods hand builder and map to UiStringHelper.reportEvents. The others first call
 * AdEventReporter.fillCommonParams and then EventReporter.report with the AdManager context. Calls
 * share the singleton instance and, for load-source 3 slots, the SessionTimer state that
 * reportBidCheck sets and reportLoadState reads.
 */
package com.bytedance.msdk.report2;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.error.BidAdInfo;
import com.bytedance.msdk.api.error.DetailedAdError;
import com.bytedance.msdk.api.error.SimpleAdError;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.tt.AdLoadHelper;
import com.bytedance.msdk.core.load.AdLoadInfo;
import com.bytedance.msdk.core.preload.PreloadManager;
import com.bytedance.msdk.common.ReportEnv;
import com.bytedance.msdk.report.AdEventReporter;
import com.bytedance.msdk.report.EventReporter;
import com.bytedance.msdk.report.ReportBuilder;
import com.bytedance.msdk.report.ReportRecord;
import com.bytedance.msdk.report.RsaEncryptor;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.h.cache.SessionTimer;
import com.bytedance.msdk.stats.DataCacheGenerator;
import com.bytedance.msdk.util.ListUtils;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * Holds no per-event state of its own, so one instance serves every call; all per-event data lives
 * in the ReportBuilder and the map built inside each method.
 */
public class ReportManager {
    /**
     * Marked volatile so a thread that sees a non-null value from the unsynchronized check in
     * getInstance also sees a fully constructed object.
     */
    public static volatile ReportManager instance;

    /**
     * Adds three fixed key/value pairs; reportAdFailure uses it for every error kind except
     * BidAdInfo and DetailedAdError, which supply their own network error fields.
     */
    public static void addDefaultFields(ReportBuilder builder) {
        builder.put(StringHelper.getString(""), StringHelper.getString(""));
        builder.put(StringHelper.getString(""), StringHelper.getString(""));
        builder.put(StringHelper.getString(""), StringHelper.getString(""));
    }

    /**
     * Adds three fixed key/value pairs; reportAdLoad uses it when the error is neither BidAdInfo
     * nor DetailedAdError, and that includes a null error.
     */
    public static void addPlaceholderFields(ReportBuilder builder) {
        builder.put(StringHelper.getString(""), StringHelper.getString(""));
        builder.put(StringHelper.getString(""), StringHelper.getString(""));
        builder.put(StringHelper.getString(""), StringHelper.getString(""));
    }

    /**
     * Lazily creates the shared instance using double-checked locking: the first check skips the
     * lock once the instance exists, and the second check inside the lock stops two threads that
     * both saw null from each building one.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reports an event that carries only an error code; no slot extras or callback data are added.
     */
    public void reportWithCode(ReportBuilder builder, AdSlot2 adSlot, int code) {
        builder.setEvent(StringHelper.getString("")).setErrorCode(code);
        Map<String, Object> customData = new HashMap<>();
        UiStringHelper.reportEvents(builder, adSlot, null, null, customData, builder, customData);
    }

    /**
     * adError2 must be non-null because its code is read at once; adSlot may be null, and the
     * request type then falls back to 0. The branches are tried in order, so codes 10003 and
     * 810085 win over the error's runtime type.
     */
    public void reportAdFailure(ReportBuilder builder, @Nullable AdSlot2 adSlot, AdError2 adError2, String result) {
        builder.setEvent(StringHelper.getString("")).put(StringHelper.getString(""), result);
        int errorCode = adError2.code;
        // Code 10003 is not reported as is: for example an error with code 10003 goes out with
        // code 10010 and a fixed message, and its own message is dropped.
        if (errorCode == 10003) {
            builder.setErrorCode(10010).setErrorMessage(StringHelper.getString(""));
            addDefaultFields(builder);
        } else if (errorCode == 810085) {
            builder.setErrorCode(errorCode).setErrorMessage(adError2.message);
            addDefaultFields(builder);
        } else if (adError2 instanceof BidAdInfo) {
            BidAdInfo bidAdInfo = (BidAdInfo) adError2;
            builder.setErrorCode(errorCode).setErrorMessage(adError2.message);
            builder.put(StringHelper.getString(""), bidAdInfo.getAdnErrorCode());
            builder.put(StringHelper.getString(""), bidAdInfo.getAdnErrorMessage());
        } else if (adError2 instanceof DetailedAdError) {
            DetailedAdError detailedError = (DetailedAdError) adError2;
            builder.setErrorCode(errorCode).setErrorMessage(adError2.message);
            builder.put(StringHelper.getString(""), detailedError.getAdnErrorCode());
            builder.put(StringHelper.getString(""), detailedError.getAdnErrorMessage());
        } else if (adError2 instanceof SimpleAdError) {
            builder.setErrorCode(errorCode).setErrorMessage(adError2.message);
            addDefaultFields(builder);
        } else {
            builder.setErrorCode(10086).setErrorMessage(StringHelper.getString(""));
            addDefaultFields(builder);
        }
        // The slot's extra JSON is attached only when both the slot and its JSON exist; otherwise
        // the map goes out empty.
        HashMap<String, Object> customData = new HashMap<>();
        if (adSlot != null) {
            JSONObject jsonObject = adSlot.getExtraJson();
            if (jsonObject != null) {
                customData.put(StringHelper.getString(""), jsonObject);
            }
        }
        builder.put(StringHelper.getString(""), adSlot != null ? adSlot.getRequestType() : 0);
        UiStringHelper.reportEvents(builder, adSlot, null, null, customData, builder, customData);
    }

    /**
     * Reports the result of one load attempt from an AdLoadInfo; when adLoadInfo is null nothing
     * is sent at all.
     */
    public void reportAdResult(ReportBuilder builder, AdSlot2 adSlot, AdLoadInfo adLoadInfo, int adType) {
        if (adLoadInfo == null) return;
        // A load with no error is reported with code 0 and an empty message. The status is always
        // 2 here, and the ad type, request id and load count go in as plain fields.
        builder.setEvent(StringHelper.getString("")).setDuration(adLoadInfo.duration).setResult(adLoadInfo.result)
                .setErrorCode(adLoadInfo.error == null ? 0 : adLoadInfo.error.code)
                .setErrorMessage(adLoadInfo.error == null ? "" : adLoadInfo.error.message)
                .setStatus(2).put(StringHelper.getString(""), adType)
                .put(StringHelper.getString(""), adLoadInfo.requestId)
                .put(StringHelper.getString(""), adLoadInfo.loadCount);
        HashMap<String, Object> customData = new HashMap<>();
        // AdLoadHelper fills the map from the slot and network parameters before the optional
        // extra object is added under its own key.
        AdLoadHelper.fillReportData(adLoadInfo.slotParams, adLoadInfo.adnParams, customData);
        if (adLoadInfo.extra != null) {
            customData.put(StringHelper.getString(""), adLoadInfo.extra);
        }
        UiStringHelper.reportEvents(builder, adSlot, null, null, customData, builder, customData);
    }

    /**
     * Reports a timed event for one callback; the given long becomes the event duration.
     */
    public void reportTiming(ReportBuilder builder, AdSlot2 adSlot, AdEventCallback adEventCallback, long l) {
        builder.setEvent(StringHelper.getString("")).setDuration(l);
        Map<String, Object> customData = new HashMap<>();
        UiStringHelper.reportEvents(builder, adSlot, null, adEventCallback, customData, builder, customData);
    }

    /**
     * Builds the map itself through AdEventReporter.fillCommonParams and sends it straight to
     * EventReporter, instead of going through UiStringHelper.reportEvents.
     */
    public void reportDetailed(ReportBuilder builder, AdSlot2 adSlot, AdEventCallback adEventCallback, long reportTimes, int adapterType,
                               int status, int lowestCpm, String loadedError, int realCallTimeoutLoadAd, int realCallTimeoutShortLoadAd,
                               AdSlotConfig adSlotConfig, JSONObject playableConfig) {
        // Both timeout values go in as builder fields, and the lowestCpm argument is what fills
        // the error code slot.
        builder.setEvent(StringHelper.getString("")).setDuration(reportTimes)
                .put(StringHelper.getString(""), realCallTimeoutLoadAd)
                .put(StringHelper.getString(""), realCallTimeoutShortLoadAd)
                .setErrorCode(lowestCpm);
        Map<String, Object> extra = new HashMap<>();
        AdEventReporter.fillCommonParams(builder, adSlot, null, adEventCallback, extra);
        String b = StringHelper.getString("");
        // The adapter type is passed to UiStringHelper.putIntHashMapEntry along with the map, and
        // the key that call returns is the key under which status is stored.
        extra.put(UiStringHelper.putIntHashMapEntry(adapterType, extra, b, ""), status);
        if (playableConfig != null) {
            extra.put(StringHelper.getString(""), playableConfig);
        }
        // The min and max ratios are formatted with the device's default locale. Any Throwable
        // while building this object is logged, and then only the slot config entry is left out;
        // the event is still sent.
        if (adSlotConfig != null) {
            try {
                JSONObject ritConfig = new JSONObject();
                ritConfig.putOpt(StringHelper.getString(""), String.format(Locale.getDefault(),
                        StringHelper.getString(""), adSlotConfig.getMinRatio()));
                ritConfig.putOpt(StringHelper.getString(""), adSlotConfig.getStrategy());
                ritConfig.putOpt(StringHelper.getString(""), String.format(Locale.getDefault(),
                        StringHelper.getString(""), adSlotConfig.getMaxRatio()));
                extra.put(StringHelper.getString(""), ritConfig);
            } catch (Throwable th) {
                LogUtils.logError(th);
            }
        }
        if (adSlot != null) {
            JSONObject jsonObject = adSlot.getExtraJson();
            if (jsonObject != null) {
                extra.put(StringHelper.getString(""), jsonObject);
            }
        }
        // Sent with the application context from AdManager, after every optional entry has been
        // added to the map.
        EventReporter.report(AdManager.getContext(), builder, extra);
    }

    /**
     * Minimal event: only the event name plus whatever fillCommonParams takes from the slot, ad
     * info and callback.
     */
    public void reportWithConfig(ReportBuilder builder, AdSlot2 adSlot, AdEventCallback adEventCallback, AdInfo2 adInfo2) {
        builder.setEvent(StringHelper.getString(""));
        Map<String, Object> extra = new HashMap<>();
        AdEventReporter.fillCommonParams(builder, adSlot, adInfo2, adEventCallback, extra);
        EventReporter.report(AdManager.getContext(), builder, extra);
    }

    /**
     * Zero and negative codes are both reported as 0 with an empty message; only a positive code
     * gets its message from AdError2.getErrorMessage.
     */
    public void reportLoadState(ReportBuilder builder, AdSlot2 adSlot, String adnName, boolean isBidding, String adnVersion, int errorCode, Map<String, Object> map) {
        String errorMessage = "";
        if (errorCode > 0) {
            errorMessage = AdError2.getErrorMessage(errorCode);
        } else {
            errorCode = 0;
        }

        // The status encodes error and bidding together: an error while bidding gives 2, an error
        // while not bidding gives 3, success while not bidding gives 1, and success while bidding
        // keeps 0. For example errorCode -5 with isBidding false is normalized to 0 and gives
        // status 1.
        int status = 0;
        if (errorCode != 0) {
            status = isBidding ? 2 : 3;
        } else if (!isBidding) {
            status = 1;
        }

        builder.setEvent(StringHelper.getString("")).put(StringHelper.getString(""), adnVersion)
                .put(StringHelper.getString(""), status)
                .put(StringHelper.getString(""), adSlot != null ? adSlot.getRequestType() : 0)
                .setErrorCode(errorCode).setErrorMessage(errorMessage);

        Map<String, Object> customData = new HashMap<>();
        // The caller's entries are copied first, so any later put with the same key overwrites the
        // caller's value.
        if (map != null && map.size() > 0) {
            customData.putAll(map);
        }
        // Only slots of ad type 5 get the preload snapshot of wait time, retry count and preload
        // ids from PreloadManager.
        if (adSlot != null && adSlot.getAdType() == 5) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringHelper.getString(""), PreloadManager.getInstance().getWaitTime());
                jsonObject.put(StringHelper.getString(""), PreloadManager.getInstance().getRetryCount());
                jsonObject.put(StringHelper.getString(""), PreloadManager.getInstance().getPreloadIds());
                customData.put(StringHelper.getString(""), jsonObject);
            } catch (JSONException e) {
                LogUtils.logError(e);
            }
        }

        // For load source 3, elapsed session time is recorded while SessionTimer has no source key
        // or a non-default source; reportBidCheck is the method that fills an empty key.
        if (adSlot != null && adSlot.getLoadSource() == 3) {
            if (SessionTimer.getInstance().isSourceKeyEmpty() || SessionTimer.getInstance().isNotDefaultSource()) {
                customData.put(StringHelper.getString(""), SessionTimer.getInstance().getElapsedTime());
            }
        }
        // The ReportEnv info is added on every call, whatever the slot.
        customData.put(StringHelper.getString(""), ReportEnv.getInfo());

        UiStringHelper.reportEvents(builder, adSlot, null, null, customData, builder, customData);
    }

    /**
     * The status is always 2; the JSON object, when non-null, is stored whole as one map entry
     * rather than being merged key by key.
     */
    public void reportWithExtras(ReportBuilder builder, AdSlot2 adSlot, JSONObject map) {
        builder.setEvent(StringHelper.getString("")).setStatus(2)
                .put(StringHelper.getString(""), adSlot != null ? adSlot.getRequestType() : 0);

        Map<String, Object> customData = new HashMap<>();
        if (map != null) {
            customData.put(StringHelper.getString(""), map);
        }
        UiStringHelper.reportEvents(builder, adSlot, null, null, customData, builder, customData);
    }

    /**
     * The error fields are set first from the error's runtime type. A null or unrecognized error
     * uses the error's network code and message, and a null error gives code -1 with a fixed
     * message.
     */
    public void reportAdLoad(ReportBuilder builder, AdError2 adError2, AdSlot2 adSlot, AdInfo2 adInfo2, int exposureCount, int impressionCount, int showType, String sessionId, long totalDuration, String implicitAdUnitId, String numericalId, String randomId, long implicitFilterPrice) {
        if (adError2 instanceof BidAdInfo) {
            BidAdInfo bidAdInfo = (BidAdInfo) adError2;
            builder.setErrorCode(adError2.code).setErrorMessage(adError2.message);
            builder.put(StringHelper.getString(""), bidAdInfo.getAdnErrorCode());
            builder.put(StringHelper.getString(""), bidAdInfo.getAdnErrorMessage());
        } else if (adError2 instanceof DetailedAdError) {
            DetailedAdError detailedError = (DetailedAdError) adError2;
            builder.setErrorCode(adError2.code).setErrorMessage(adError2.message);
            builder.put(StringHelper.getString(""), detailedError.getAdnErrorCode());
            builder.put(StringHelper.getString(""), detailedError.getAdnErrorMessage());
        } else if (adError2 instanceof SimpleAdError) {
            builder.setErrorCode(adError2.code);
            builder.setErrorMessage(adError2.message);
            addPlaceholderFields(builder);
        } else {
            builder.setErrorCode(adError2 != null ? adError2.adnErrorCode : -1)
                    .setErrorMessage(adError2 != null ? adError2.adnErrorMessage : StringHelper.getString(""));
            addPlaceholderFields(builder);
        }
        builder.setEvent(StringHelper.getString("")).setDuration(totalDuration)
                .setTag(sessionId)
                .put(StringHelper.getString(""), exposureCount)
                .put(StringHelper.getString(""), 0)
                .put(StringHelper.getString(""), impressionCount)
                .put(StringHelper.getString(""), showType);

        Map<String, Object> extra = new HashMap<>();
        // A negative filter price means no realtime filter: -1 puts false and no price, while 0
        // puts true and a price of 0. These entries are written only when the ad info has price
        // filtering enabled.
        boolean isPreferRealtimeFilter = implicitFilterPrice >= 0;
        if (adInfo2 != null && adInfo2.isPriceFilterEnabled()) {
            extra.put(StringHelper.getString(""), DataCacheGenerator.generate());
            extra.put(StringHelper.getString(""), isPreferRealtimeFilter);
            if (isPreferRealtimeFilter) {
                extra.put(StringHelper.getString(""), implicitFilterPrice);
            }
        }
        // Called before the overrides below, so the implicit ad unit id and the ids that follow
        // are set after the common parameters and cannot be overwritten by them.
        AdEventReporter.fillCommonParams(builder, adSlot, adInfo2, null, extra);
        // The numerical id is skipped when null or empty, but the random id is skipped only when
        // null, so an empty random id is still reported.
        if (!TextUtils.isEmpty(implicitAdUnitId)) {
            builder.setAdUnitId(implicitAdUnitId);
        }

        if (!TextUtils.isEmpty(numericalId)) {
            builder.put(StringHelper.getString(""), numericalId);
        }
        if (randomId != null) {
            builder.put(StringHelper.getString(""), randomId);
        }

        EventReporter.report(AdManager.getContext(), builder, extra);
    }

    /**
     * Duration 0, a null tag and code -99999 are fixed here; the caller's error code and fail type
     * travel as separate fields instead of the builder's error code.
     */
    public void reportSlotInfo(ReportBuilder builder, AdInfo2 adInfo2, AdSlot2 adSlot2, int errorCode, int failType) {
        builder.setEvent(StringHelper.getString(""))
                .setDuration(0L)
                .setTag(null)
                .setErrorCode(-99999)
                .setErrorMessage(StringHelper.getString(""))
                .put(StringHelper.getString(""), errorCode)
                .put(StringHelper.getString(""), failType);
        Map<String, Object> customData = new HashMap<>();
        UiStringHelper.reportEvents(builder, adSlot2, adInfo2, null, customData, builder, customData);
    }

    /**
     * The slot name becomes the event tag, and no other fields are added.
     */
    public void reportSlotName(ReportBuilder builder, AdInfo2 adInfo2, AdSlot2 adSlot2, String slotName) {
        builder.setEvent(StringHelper.getString("")).setTag(slotName);
        Map<String, Object> customData = new HashMap<>();
        UiStringHelper.reportEvents(builder, adSlot2, adInfo2, null, customData, builder, customData);
    }

    /**
     * Error fields are set only for the three known error types; for a null or other error the
     * builder's error code and message stay as the caller left them.
     */
    public void reportShow(ReportBuilder builder, AdInfo2 adInfo2, AdSlot2 adSlot2, String scene, boolean success, int impressionStage, int exposureCount, int impressionCount, int showType, AdError2 adError2, long impressionFillTime, boolean showAdmobDialog, boolean isShowFE, String hasShow) {
        if (adError2 instanceof BidAdInfo) {
            builder.setErrorCode(adError2.code).setErrorMessage(adError2.message);
        } else if (adError2 instanceof DetailedAdError) {
            builder.setErrorCode(adError2.code).setErrorMessage(adError2.message);
        } else if (adError2 instanceof SimpleAdError) {
            builder.setErrorCode(adError2.code).setErrorMessage(adError2.message);
        }

        // The success flag is inverted: a successful show is reported as 0 and a failed one as 1.
        builder.setEvent(StringHelper.getString("")).setTag(scene)
                .put(StringHelper.getString(""), adSlot2 != null ? adSlot2.getRequestType() : 0)
                .put(StringHelper.getString(""), exposureCount)
                .put(StringHelper.getString(""), impressionCount)
                .put(StringHelper.getString(""), showType)
                .put(StringHelper.getString(""), success ? 0 : 1)
                .put(StringHelper.getString(""), impressionStage);

        Map<String, Object> customData = new HashMap<>();
        String key = StringHelper.getString("");
        // Works like the adapter-type entry in reportDetailed: the flag chosen by showAdmobDialog
        // goes to putIntHashMapEntry with the map, and isShowFE as 1 or 0 is stored under the key
        // it returns.
        customData.put(UiStringHelper.putIntHashMapEntry(showAdmobDialog ? 1 : 0, customData, key, ""), isShowFE ? 1 : 0);
        if (adSlot2 != null && adSlot2.isExtraReportEnabled() && !TextUtils.isEmpty(hasShow)) {
            customData.put(StringHelper.getString(""), hasShow);
        }
        // This entry is written only when the slot has a report config, the ad info's network name
        // matches a fixed string, the sub ad type is 5 and the config's report flag is 1.
        if (adSlot2 != null && adSlot2.getReportConfig() != null && adInfo2 != null && StringHelper.getString("").equals(adInfo2.getAdnName())) {
            if (adInfo2.getSubAdType() == 5) {
                int bdReportCustomData = adSlot2.getReportConfig().getReportFlag();
                if (bdReportCustomData == 1) {
                    customData.put(StringHelper.getString(""), bdReportCustomData);
                }
            }
        }

        // -1 means no fill time was recorded. Otherwise the entry is the time since fill on the
        // elapsedRealtime clock, so impressionFillTime must come from that same clock: a fill at
        // 1000 ms and a show at 1800 ms gives 800.
        if (impressionFillTime != -1) {
            customData.put(StringHelper.getString(""), SystemClock.elapsedRealtime() - impressionFillTime);
        }

        UiStringHelper.reportEvents(builder, adSlot2, adInfo2, null, customData, builder, customData);
    }

    /**
     * A null callback is allowed: it counts as not bidding and skips the price filter, report flag
     * and encryption entries.
     */
    public void reportBidResult(ReportBuilder builder, AdEventCallback adEventCallback, int code, String message, long bidTime, AdSlot2 adSlot2, int price, int type, int currency, String adnName, long serverTime, long elapsedTime) {
        int isBidding = (adEventCallback != null && adEventCallback.isBidding()) ? 1 : 0;

        builder.setEvent(StringHelper.getString("")).setDuration(bidTime)
                .setErrorCode(code)
                .setErrorMessage(message)
                .put(StringHelper.getString(""), price)
                .put(StringHelper.getString(""), isBidding)
                .put(StringHelper.getString(""), type);
        builder.put(StringHelper.getString(""), currency);
        if (adnName != null) {
            builder.put(StringHelper.getString(""), adnName);
        }

        // Same rule as in reportAdLoad: serverTime 0 or more marks realtime filtering as preferred
        // and is added, while a negative value records only false.
        boolean isPreferRealtimeFilter = serverTime >= 0;
        Map<String, Object> customData = new HashMap<>();
        if (adEventCallback != null && adEventCallback.isPriceFilterEnabled()) {
            customData.put(StringHelper.getString(""), DataCacheGenerator.generate());
            customData.put(StringHelper.getString(""), isPreferRealtimeFilter);
            if (isPreferRealtimeFilter) {
                customData.put(StringHelper.getString(""), serverTime);
            }
        }

        // -1 means no elapsed time was measured, and the entry is left out.
        if (elapsedTime != -1) {
            customData.put(StringHelper.getString(""), elapsedTime);
        }

        if (adEventCallback != null && StringHelper.getString("").equals(adEventCallback.getAdnName())) {
            if (adEventCallback.getSubAdType() == 5) {
                if (adEventCallback.getReportFlag() == 1) {
                    customData.put(StringHelper.getString(""), adEventCallback.getReportFlag());
                }
            }
        }
        // Encrypted callback info is added only when global encryption is on and the callback's
        // sub ad type is 5.
        if (AdManager.getConfig().isEncryptEnabled()) {
            if (adEventCallback != null) {
                int configType = adEventCallback.getSubAdType();
                if (5 == configType) {
                    builder.put(StringHelper.getString(""), RsaEncryptor.getInstance().encryptInfo(adEventCallback));
                }
            }
        }
        UiStringHelper.reportEvents(builder, adSlot2, null, adEventCallback, customData, builder, customData);
    }

    /**
     * The error code is always 0 with an empty message; success goes in as 0 and failure as 1.
     */
    public void reportBidCheck(ReportBuilder builder, AdEventCallback adEventCallback, AdSlot2 adSlot2, AdSlotConfig adSlotConfig, long bidTime, String tag, boolean isSuccess, int adnCount, boolean isSwitchRit, boolean isSelect) {
        builder.setEvent(StringHelper.getString(""))
                .setDuration(bidTime)
                .put(StringHelper.getString(""), tag)
                .put(StringHelper.getString(""), isSuccess ? 0 : 1)
                .put(StringHelper.getString(""), adnCount)
                .setErrorCode(0)
                .setErrorMessage("");

        Map<String, Object> customData = new HashMap<>();
        // This is the method that claims an empty SessionTimer source key by setting it to
        // ReportRecord.SESSION_ID before reading the elapsed time. Later calls then record time
        // only while the source is not the default one.
        if (adSlot2 != null && adSlot2.getLoadSource() == 3) {
            if (SessionTimer.getInstance().isSourceKeyEmpty()) {
                SessionTimer.getInstance().setSourceKey(ReportRecord.SESSION_ID);
                customData.put(StringHelper.getString(""), SessionTimer.getInstance().getElapsedTime());
            } else if (SessionTimer.getInstance().isNotDefaultSource()) {
                customData.put(StringHelper.getString(""), SessionTimer.getInstance().getElapsedTime());
            }
        }

        AdEventReporter.fillCommonParams(builder, adSlot2, null, adEventCallback, customData);
        // Runs after fillCommonParams, so these two flags are added after the common entries;
        // isSwitchRit picks the key through putIntHashMapEntry and isSelect is the stored value.
        customData.put(UiStringHelper.putIntHashMapEntry(isSwitchRit ? 1 : 0, customData, StringHelper.getString(""), ""), isSelect ? 1 : 0);
        EventReporter.report(AdManager.getContext(), builder, customData);
    }

    /**
     * Minimal bid event built entirely from fillCommonParams with the callback, slot and ad info.
     */
    public void reportBidSimple(ReportBuilder builder, AdEventCallback adEventCallback, AdSlot2 adSlot2, AdInfo2 adInfo2) {
        builder.setEvent(StringHelper.getString(""));

        Map<String, Object> customData = new HashMap<>();
        AdEventReporter.fillCommonParams(builder, adSlot2, adInfo2, adEventCallback, customData);
        EventReporter.report(AdManager.getContext(), builder, customData);
    }

    /**
     * Reports the bid duration, adding encrypted callback info under the same conditions as
     * reportBidResult.
     */
    public void reportBidTime(ReportBuilder builder, AdEventCallback adEventCallback, AdSlot2 adSlot2, AdInfo2 adInfo2, long bidTime) {
        builder.setEvent(StringHelper.getString(""))
                .setDuration(bidTime);
        Map<String, Object> customData = new HashMap<>();
        if (AdManager.getConfig().isEncryptEnabled()) {
            if (adEventCallback != null) {
                int configType = adEventCallback.getSubAdType();
                if (5 == configType) {
                    builder.put(StringHelper.getString(""), RsaEncryptor.getInstance().encryptInfo(adEventCallback));
                }
            }
        }

        UiStringHelper.reportEvents(builder, adSlot2, adInfo2, adEventCallback, customData, builder, customData);
    }

    /**
     * Both lists go into one JSON array: bid entries carry 1 and un-bid entries carry 0 in the
     * same field, so a receiver tells them apart only by that flag. Null list items are skipped.
     */
    public void reportBidList(ReportBuilder builder, AdEventCallback adEventCallback, AdSlot2 adSlot2, List<AdEventCallback> bidCallbackList, List<AdEventCallback> unBidCallbackList) {
        builder.setEvent(StringHelper.getString(""));
        Map<String, Object> customData = new HashMap<>();
        AdEventReporter.fillCommonParams(builder, adSlot2, null, adEventCallback, customData);

        JSONArray jsonArray = new JSONArray();
        // Lists that ListUtils.isEmpty reports as empty add no entries, so two empty lists still
        // send an empty array.
        if (!ListUtils.isEmpty(bidCallbackList)) {
            for (AdEventCallback callback : bidCallbackList) {
                if (callback != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();

                        // putOpt leaves out a field whose value is null, so a callback that
                        // returns null for a getter produces an object without that key instead of
                        // failing.
                        jsonObject.putOpt(StringHelper.getString(""), callback.getRitId());
                        jsonObject.putOpt(StringHelper.getString(""), callback.getAdnName());
                        jsonObject.putOpt(StringHelper.getString(""), callback.getAdnSlotId());
                        jsonObject.putOpt(StringHelper.getString(""), callback.getCpm());
                        jsonObject.putOpt(StringHelper.getString(""), callback.getLoadSort());
                        jsonObject.putOpt(StringHelper.getString(""), callback.getShowSort());

                        jsonObject.putOpt(StringHelper.getString(""), callback.getRequestType());
                        jsonObject.putOpt(StringHelper.getString(""), callback.getExchangeRate());
                        jsonObject.putOpt(StringHelper.getString(""), 1);

                        jsonObject.putOpt(StringHelper.getString(""), callback.getAdId());
                        jsonObject.putOpt(StringHelper.getString(""), callback.getCreativeId());

                        jsonObject.putOpt(StringHelper.getString(""), callback.getImageMode());
                        // The extra object is added only when the callback reports that it has
                        // one.
                        if (callback.hasExtra()) {
                            jsonObject.putOpt(StringHelper.getString(""), callback.getExtra());
                        }

                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                        // entries that fail to serialize are skipped
                    }
                }
            }
        }
        if (!ListUtils.isEmpty(unBidCallbackList)) {
            for (AdEventCallback callback : unBidCallbackList) {
                if (callback != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.putOpt(StringHelper.getString(""), callback.getRitId());
                        jsonObject.putOpt(StringHelper.getString(""), callback.getAdnName());
                        jsonObject.putOpt(StringHelper.getString(""), callback.getAdnSlotId());
                        jsonObject.putOpt(StringHelper.getString(""), callback.getCpm());
                        jsonObject.putOpt(StringHelper.getString(""), callback.getLoadSort());
                        jsonObject.putOpt(StringHelper.getString(""), callback.getShowSort());

                        jsonObject.putOpt(StringHelper.getString(""), callback.getRequestType());
                        jsonObject.putOpt(StringHelper.getString(""), callback.getExchangeRate());
                        // The same fields as the bid entries, with the flag set to 0 to mark an
                        // un-bid callback.
                        jsonObject.putOpt(StringHelper.getString(""), 0);

                        jsonObject.putOpt(StringHelper.getString(""), callback.getAdId());
                        jsonObject.putOpt(StringHelper.getString(""), callback.getCreativeId());

                        jsonObject.putOpt(StringHelper.getString(""), callback.getImageMode());
                        if (callback.hasExtra()) {
                            jsonObject.putOpt(StringHelper.getString(""), callback.getExtra());
                        }

                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                        // entries that fail to serialize are skipped
                    }
                }
            }
        }
        // The array is attached even when empty, after fillCommonParams has already filled the
        // map.
        customData.put(StringHelper.getString(""), jsonArray);
        EventReporter.report(AdManager.getContext(), builder, customData);
    }
}
