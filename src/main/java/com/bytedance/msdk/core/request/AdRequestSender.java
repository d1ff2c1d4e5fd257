/*
 * Builds the mediation bid request for one ad slot, sends it over HTTP and turns the server reply
 * into an AdResponse handed to a ResultCallback. requestAds drives the main path: it calls
 * buildRequestJson, which writes one JSON object per enabled AdInfo2 using either a bid token or
 * loader request info, plus retry or interval-block notes. It then enqueues the request;
 * onResponse picks a decoding route and passes the JSON to handleResponse, which posts success on
 * the main thread. handleAdResponse is a second entry point for a reply whose price items each
 * wrap their own encoded payload, parsed by parseAdItem and fillResponse. Failures go through
 * notifyError, which records a failed stat before posting onError.
 */
package com.bytedance.msdk.core.request;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.an.report.ReportTask;
import com.bytedance.msdk.api.error.AdErrorInfo;
import com.bytedance.msdk.api.error.BidAdInfo;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.ads.report.AdapterRegistry;
import com.bytedance.msdk.ads.report.MediationManager;
import com.bytedance.msdk.config2.ConfigStrings;
import com.bytedance.msdk.config2.TaskHandle;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.ThreadHelper;
import com.bytedance.msdk.config.HttpClientHolder;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.AppEnvironment;
import com.bytedance.msdk.core.MsdkCore;
import com.bytedance.msdk.core.adinfo.AdBidInfo;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdResponse;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.adinfo.AdSourceInfo;
import com.bytedance.msdk.core.adinfo.PriceInfo;
import com.bytedance.msdk.core.cache.CacheEntry;
import com.bytedance.msdk.core.cache.IntervalManager;
import com.bytedance.msdk.core.cache.RetryManager;
import com.bytedance.msdk.core.config.ConfigRequester;
import com.bytedance.msdk.core.config2.ConfigManager;
import com.bytedance.msdk.core.tt.AdLoadHelper;
import com.bytedance.msdk.helper.ArrayUtils;
import com.bytedance.msdk.helper.CacheStats;
import com.bytedance.msdk.support.CipherUtils;
import com.bytedance.msdk.helper.DeviceInfo;
import com.bytedance.msdk.helper.DeviceUtils;
import com.bytedance.msdk.common.HashUtils;
import com.bytedance.msdk.support.KeyProvider;
import com.bytedance.msdk.helper.ListUtils;
import com.bytedance.msdk.helper.NetworkInfo;
import com.bytedance.msdk.helper.NetworkUtils;
import com.bytedance.msdk.helper.ResponseCodec;
import com.bytedance.msdk.adapter.AdContext;
import com.bytedance.msdk.adapter.AdLoadCallback;
import com.bytedance.msdk.mediation.request.AdWrapper;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.sdkinfo.GromoreInfo;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.cache.BaseRequest;
import com.bytedance.sdk.component.net.cache.RequestBuilder;
import com.bytedance.sdk.component.tt.callback.ResponseCallback;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * The only field is the singleton reference, and each call builds fresh JSON objects, so
 * concurrent requests share only the maps and JSON objects their callers pass in.
 */
public class AdRequestSender {

    /**
     * volatile is required for the double-checked locking in getInstance, so another thread cannot
     * see the reference before the constructor has finished.
     */
    public static volatile AdRequestSender instance;

    /**
     * Both methods are reached only through notifySuccessOnMain and notifyErrorOnMain, which post
     * them with ThreadHelper.runOnMainThread, never straight from the network callback thread.
     */
    public interface ResultCallback {
        void onSuccess(AdResponse result);

        void onError(AdError2 error);
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, made inside
     * the lock, stops two threads that both passed the first check from each creating an instance.
     */
    public static AdRequestSender getInstance() {
        if (instance == null) {
            synchronized (AdRequestSender.class) {
                if (instance == null) {
                    instance = new AdRequestSender();
                }
            }
        }
        return instance;
    }

    /**
     * Maps the slot's ad type to the second type code sent in the ad item JSON. For example, 1
     * gives 2, 2 gives 4, and 3, 4, 7 and 8 all give 5. Any other value, such as 0, 5 or 6, falls
     * to the default and gives 3.
     */
    public static int mapAdType(int slotType) {
        switch (slotType) {
            case 1:
                return 2;
            case 3:
                return 5;
            case 2:
                return 4;
            case 4:
                return 5;
            case 7:
                return 5;
            case 8:
                return 5;
            default:
                return 3;
        }
    }

    /**
     * Any exception from the puts is swallowed, so the caller may get a partly filled object.
     * addSdkInfo and addExtraInfo catch their own errors as well, so a failure in one does not
     * stop the other.
     */
    private JSONObject buildCommonParams() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringHelper.getString(""), MsdkCore.getInstance().getAppId());
            object.put(StringHelper.getString(""), MsdkCore.getInstance().getAppName());
            addSdkInfo(object);
            addExtraInfo(object);
        } catch (Exception ignored) {

        }
        return object;
    }

    /**
     * Adds the network information as a nested object holding the connection type and carrier. The
     * whole block is skipped when NetworkUtils returns null, and a put failure leaves the parent
     * object unchanged.
     */
    private void addExtraInfo(JSONObject object) {
        NetworkInfo networkInfo = NetworkUtils.getNetworkInfo(AdManager.getContext());
        if (networkInfo != null) {
            try {
                JSONObject net = new JSONObject();
                net.put(StringHelper.getString(""), networkInfo.connectionType);
                net.put(StringHelper.getString(""), networkInfo.carrier);
                object.put(StringHelper.getString(""), net);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * With a null ad the result is only the slot id, which is itself null when adSlot is null.
     * Otherwise the slot id goes through UiStringHelper and the ad's network slot id is appended,
     * so each network slot under the same unit gets its own key.
     */
    private String buildCacheKey(AdSlot2 adSlot, AdInfo2 ad) {
        String slotId = adSlot != null ? adSlot.getAdUnitId() : null;
        if (ad == null) {
            return slotId;
        }
        return UiStringHelper.newBuilderWithString(
                        UiStringHelper.appendDecodedAndBuild("", UiStringHelper.newBuilderWithString(slotId)))
                .append(ad.getAdnSlotId())
                .toString();
    }

    /**
     * Returns the request-info string for a network that supplied no bid token. One network name
     * gets a loader created on the spot through the loader helper. Every other network gets a
     * value from MediationManager.getConfigValue, keyed by its network name and given the shared
     * adExtra map. An empty string is returned for null inputs, a null loader or any throwable.
     */
    private String loadSingleAd(
            Map<String, AdLoadCallback> adLoadCallbacks,
            Context appContext,
            AdSlot2 adSlot,
            AdInfo2 ad,
            Map<String, Object> adExtra) {
        // An empty string is returned here rather than null, so the caller's putOpt still writes
        // the field; putOpt ignores null values.
        if (adSlot == null || ad == null) {
            Logger2.logInfo(StringHelper.getString(""),
                    StringHelper.getString(""));
            return "";
        } else if (TextUtils.equals(StringHelper.getString(""), ad.getAdnName())) {
            AdWrapper requestInfo = AdWrapper.create(ad, null);
            AdLoadCallback adLoader = com.bytedance.msdk.loader.AdLoadHelper.createLoader(requestInfo, adSlot, (AdContext) null);
            if (adLoader == null) {
                return "";
            }
            try {
                // The loader is stored in the caller-owned map before getRequestInfo runs. If
                // getRequestInfo throws, the entry stays registered even though this method
                // returns an empty string. The key is the formatted combination of unit id, rit id
                // and network slot id.
                adLoadCallbacks.put(
                        String.format(
                                StringHelper.getString(""), adSlot.getAdUnitId(), adSlot.getRitId(),
                                ad.getAdnSlotId()),
                        adLoader);
                return adLoader.getRequestInfo(appContext, requestInfo, adSlot);
            } catch (Throwable ignored) {

            }
            return "";
        } else {
            String key = ad.getAdnName();
            return MediationManager.getConfigValue(adExtra, key);
        }
    }

    /**
     * Builds the whole request payload in a fixed order: slot and config fields, then the
     * session-wrapped config objects, then one entry per enabled ad info. After that come the
     * header (only when the fallback network is absent), the bid parameters and the optional event
     * records. An exception in the outer try is only logged, and whatever payload was built up to
     * that point is still passed to encodeResult.
     */
    private String buildRequestJson(
            Map<String, AdLoadCallback> adLoadCallbacks,
            Context appContext,
            AdSlot2 adSlot,
            List<AdInfo2> adInfos,
            List<AdEventCallback> eventCallbacks,
            AdSlotConfig adSlotConfig,
            int bidStrategy,
            boolean useParallel,
            JSONObject paramsObj,
            boolean keepPlainJson) {
        JSONObject payload = new JSONObject();
        JSONArray extras = null;
        boolean hasFallback = false;
        try {
            payload.putOpt(StringHelper.getString(""), adSlot.getAdUnitId());
            payload.putOpt(StringHelper.getString(""), GromoreInfo.getSdkVersion());
            payload.putOpt(StringHelper.getString(""), GromoreInfo.getPluginVersion());
            payload.putOpt(StringHelper.getString(""), adSlotConfig.getSegmentId());
            payload.putOpt(
                    StringHelper.getString(""), adSlotConfig.getExperimentId());
            payload.putOpt(StringHelper.getString(""), 2);
            payload.putOpt(
                    StringHelper.getString(""), adSlotConfig.getWaterfallVersion());
            payload.putOpt(
                    StringHelper.getString(""), adSlotConfig.getRuleId());
            payload.putOpt(StringHelper.getString(""), adSlot.getAdStyle());
            if (adSlot.getExtraInfo() != null) {
                payload.putOpt(StringHelper.getString(""), adSlot.getExtraInfo());
            }
            payload.putOpt(StringHelper.getString(""), 1);
            // This flag is written only when the slot carries a non-empty bid response string;
            // otherwise the key is left out.
            if (!TextUtils.isEmpty(adSlot.getBidResponse())) {
                payload.putOpt(StringHelper.getString(""), 1);
            }
            // getConfigJson returns null for missing or malformed config, and the key is written
            // only when attachSession returns a non-null object.
            JSONObject configInfo = ConfigManager.getInstance().attachSession(getConfigJson());
            if (configInfo != null) {
                payload.putOpt(StringHelper.getString(""), configInfo);
            }
            // toJsonObject returns null for an empty or unparsable extra JSON string, and the key
            // is omitted unless appendSession hands back an object.
            JSONObject pushSwitches = ConfigManager.getInstance().appendSession(
                    toJsonObject(adSlotConfig.getExtraJson()));
            if (pushSwitches != null) {
                payload.putOpt(StringHelper.getString(""), pushSwitches);
            }
            payload.putOpt(
                    StringHelper.getString(""), ConfigRequester.getConfigVersion());
            JSONObject switches = ConfigRequester.getSwitches();
            if (switches != null) {
                payload.putOpt(
                        StringHelper.getString(""), switches);
            }
            extras = new JSONArray();
            // One map serves every ad entry. Slot-level values are put once here, and the per-ad
            // values below overwrite the same keys on each iteration before the token lookup and
            // loadSingleAd read them.
            Map<String, Object> adExtra = new HashMap<>();
            adExtra.put(ConfigStrings.KEY_AD_SLOT, adSlot);
            adExtra.put(
                    ConfigStrings.KEY_SLOT_CONFIG,
                    adSlotConfig.getExtraJson());
            // Each entry has its own try block, so an entry that throws is logged and not appended
            // while the remaining entries continue. The continue for a disabled entry also skips
            // the fallback check at the bottom of the loop.
            for (int i = 0; i < adInfos.size(); i++) {
                String name = null;
                try {
                    AdInfo2 ad = adInfos.get(i);
                    if (!ad.isEnabled()) {
                        continue;
                    }
                    JSONObject adObj = new JSONObject();
                    name = ad.getAdnName();
                    String slotId = ad.getSlotName();
                    adExtra.put(ConfigStrings.KEY_APP_ID, ad.getAppId());
                    adExtra.put(ConfigStrings.KEY_APP_KEY, ad.getAppKey());
                    adExtra.put(
                            ConfigStrings.KEY_CACHE_KEY,
                            buildCacheKey(adSlot, ad));
                    adExtra.put(StringHelper.getString(""), ad.getAdnSlotId());
                    adExtra.put(
                            StringHelper.getString(""), ad.getSlotType());
                    adExtra.put(StringHelper.getString(""), adSlot.getUserId());
                    adExtra.put(StringHelper.getString(""), adSlot.getCustomData());
                    AdBidInfo adBidInfo = AdManager.getSettings().getBidInfo(name);
                    // elapsedRealtime is monotonic, so these durations are not thrown off by
                    // changes to the wall clock.
                    long tokenStart = SystemClock.elapsedRealtime();
                    Map<String, Object> tokenData =
                            MediationManager.getBidTokenInfo(adExtra, name);
                    long tokenEnd = SystemClock.elapsedRealtime();
                    long duration = tokenEnd - tokenStart;
                    // An empty or null token map sends the entry down the request-info path, and
                    // the time recorded under the network name is the loadSingleAd time only. For
                    // example, a 3 ms empty token lookup followed by a 12 ms loadSingleAd stores
                    // 12 for that name, and the 3 ms is dropped.
                    if (tokenData == null || tokenData.isEmpty()) {
                        long start = SystemClock.elapsedRealtime();
                        String data = loadSingleAd(adLoadCallbacks, appContext, adSlot, ad, adExtra);
                        long end = SystemClock.elapsedRealtime();
                        long cost = end - start;
                        if (paramsObj != null) {
                            paramsObj.put(name, cost);
                        }
                        adObj.putOpt(StringHelper.getString(""), data);
                    } else {
                        JSONObject google = new JSONObject();
                        // Both casts throw ClassCastException if the map holds a non-String value.
                        // The per-entry catch then drops this network from the request.
                        String token = (String) tokenData.get(StringHelper.getString(""));
                        String originToken =
                                (String) tokenData.get(StringHelper.getString(""));
                        boolean isNewUser = MsdkCore.getInstance().isNewUser();
                        String gaid = MsdkCore.getInstance().getGaid();
                        boolean limited = MsdkCore.getInstance().isLimitAdTracking();
                        boolean trackingAllowed = MsdkCore.getInstance().isTrackingAllowed();
                        google.putOpt(StringHelper.getString(""), originToken);
                        google.putOpt(StringHelper.getString(""), isNewUser);
                        google.putOpt(StringHelper.getString(""), gaid);
                        google.putOpt(StringHelper.getString(""), limited);
                        google.putOpt(
                                StringHelper.getString(""), trackingAllowed);
                        adObj.putOpt(StringHelper.getString(""), token);
                        adObj.putOpt(StringHelper.getString(""), google);
                        if (paramsObj != null) {
                            paramsObj.put(name, duration);
                        }
                    }
                    // resolveAdName can return null, and putOpt then leaves this key out of the
                    // entry instead of writing a null.
                    String adNetworkName = resolveAdName(name);
                    adObj.putOpt(StringHelper.getString(""), name);
                    adObj.putOpt(
                            StringHelper.getString(""), slotId);
                    // One specific network gets an extra constant field, and only while the
                    // MsdkCore flag is on; every other network skips it.
                    if (TextUtils.equals(name, StringHelper.getString(""))
                            && MsdkCore.getInstance().isAdnFlagEnabled()) {
                        adObj.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                    }
                    adObj.putOpt(StringHelper.getString(""), ad.getLoadSort());
                    adObj.putOpt(
                            StringHelper.getString(""), ad.getShowSort());
                    adObj.putOpt(StringHelper.getString(""), ad.getBiddingType());
                    adObj.putOpt(
                            StringHelper.getString(""), ad.getAdnSlotId());
                    adObj.putOpt(StringHelper.getString(""), ad.getAppKey());
                    adObj.putOpt(StringHelper.getString(""), adNetworkName);
                    // Custom networks look up bid data through getCustomBidInfo at this point.
                    // Standard networks reuse the AdBidInfo fetched before the token call. When
                    // neither lookup returns info, the bid-data key is left out.
                    if (ad.isCustomAdn()) {
                        AdBidInfo currentBidInfo = AdManager.getSettings().getCustomBidInfo(name);
                        if (currentBidInfo != null) {
                            adObj.putOpt(
                                    StringHelper.getString(""),
                                    currentBidInfo.getBidData());
                        }
                    } else if (adBidInfo != null) {
                        adObj.putOpt(
                                StringHelper.getString(""),
                                adBidInfo.getBidData());
                    }
                    // The retry check runs first, and the interval check runs only when a retry is
                    // allowed, so an entry carries at most one of the two error annotations (41041
                    // or 41042).
                    boolean canRetry =
                            RetryManager.getInstance().checkRetry(adSlot.getRitId(), ad.getAdnSlotId());
                    if (!canRetry) {
                        // The raw Pair supplies the sub-code from second and the sub-message from
                        // first. Both are cast to String, so other types throw and drop the entry
                        // through the per-entry catch.
                        Pair errorInfo =
                                RetryManager.getInstance()
                                        .getRetryInfo(adSlot.getRitId(), ad.getAdnSlotId());
                        if (errorInfo != null) {
                            // The load-type value depends on the request mode: 2 for a parallel
                            // request and 3 otherwise. The same choice is repeated in the interval
                            // branch below.
                            int type = useParallel ? 2 : 3;
                            adObj.putOpt(
                                    StringHelper.getString(""), type);
                            adObj.putOpt(StringHelper.getString(""), 2);
                            String errorMessage = AdError2.getErrorMessage(41041);
                            AdErrorInfo errorData =
                                    new AdErrorInfo(
                                            41041,
                                            errorMessage,
                                            (String) errorInfo.second,
                                            (String) errorInfo.first);
                            adObj.putOpt(
                                    StringHelper.getString(""), errorData.code);
                            JSONObject errorJson = new JSONObject();
                            errorJson.putOpt(
                                    StringHelper.getString(""), errorData.code);
                            errorJson.putOpt(
                                    StringHelper.getString(""), errorData.message);
                            errorJson.putOpt(
                                    StringHelper.getString(""), errorData.getSubCode());
                            errorJson.putOpt(
                                    StringHelper.getString(""), errorData.getSubMessage());
                            adObj.putOpt(
                                    StringHelper.getString(""), errorJson);
                        }
                    } else {
                        // When the interval manager blocks this network slot and has a record for
                        // it, the entry is annotated with code 41042. The sub-code is the stored
                        // timestamp as decimal text, for example 12345 becomes "12345", and the
                        // sub-message is the record's detail.
                        boolean allowed =
                                IntervalManager.getInstance().checkInterval(adSlot.getRitId(), ad.getAdnSlotId());
                        if (!allowed) {
                            CacheEntry entry =
                                    IntervalManager.getInstance().getRecord(adSlot.getRitId(), ad.getAdnSlotId());
                            if (entry != null) {
                                int type = useParallel ? 2 : 3;
                                adObj.putOpt(
                                        StringHelper.getString(""), type);
                                adObj.putOpt(StringHelper.getString(""), 2);
                                String errorMessage = AdError2.getErrorMessage(41042);
                                String timestamp =
                                        String.valueOf(
                                                IntervalManager.getInstance()
                                                        .getTimestamp(
                                                                adSlot.getRitId(),
                                                                ad.getAdnSlotId()));
                                BidAdInfo errorData =
                                        new BidAdInfo(
                                                41042, errorMessage, timestamp, entry.getDetail());
                                adObj.putOpt(
                                        StringHelper.getString(""), errorData.code);
                                JSONObject errorJson = new JSONObject();
                                errorJson.putOpt(
                                        StringHelper.getString(""), errorData.code);
                                errorJson.putOpt(
                                        StringHelper.getString(""), errorData.message);
                                errorJson.putOpt(
                                        StringHelper.getString(""), errorData.getSubCode());
                                errorJson.putOpt(
                                        StringHelper.getString(""), errorData.getSubMessage());
                                adObj.putOpt(
                                        StringHelper.getString(""), errorJson);
                            }
                        }
                    }
                    // Reached only when nothing above threw, so a failing entry never lands in the
                    // array half-built.
                    extras.put(adObj);
                } catch (Throwable e) {
                    Logger2.logWarn(StringHelper.getString(""),
                            StringHelper.getString("") + name + StringHelper.getString("") + e.toString());
                }
                // This check sits outside the try, so an entry that set name and then threw can
                // still mark the fallback as present. A null name never matches because equals is
                // called on the constant.
                if (StringHelper.getString("").equals(name)) {
                    hasFallback = true;
                }
            }
            payload.putOpt(StringHelper.getString(""), extras);
            // The header, with device info and the signed ad item, is attached only when the
            // fallback network was not among the enabled entries.
            if (!hasFallback) {
                payload.putOpt(StringHelper.getString(""), buildHeaderJson(adSlot));
            }
            JSONObject bidParams = new JSONObject();
            bidParams.put(
                    StringHelper.getString(""),
                    adSlotConfig.getWaterfallId());
            bidParams.put(StringHelper.getString(""), bidStrategy);
            bidParams.put(StringHelper.getString(""), adSlot.getLinkedId());
            bidParams.put(StringHelper.getString(""), adSlot.getAdType());
            bidParams.putOpt(StringHelper.getString(""), adSlot.getWaterfallTag());
            // With load mode 2 the first entry's network name is sent, whether or not that entry
            // is enabled. An empty list skips the block, which keeps get(0) from throwing.
            if (adSlot.getLoadMode() == 2 && adInfos.size() > 0) {
                bidParams.put(StringHelper.getString(""), adSlot.getLoadMode());
                bidParams.put(
                        StringHelper.getString(""),
                        adInfos.get(0).getAdnName());
            }
            // putBidInfo receives bidParams at this point, before the optional size list below is
            // put into it.
            AdLoadHelper.putBidInfo(
                    adSlotConfig.getWaterfallId(),
                    adSlot.getRitId(),
                    bidParams);
            // Only int[] or Integer[] values are accepted for the size list; any other type leaves
            // sizes null and nothing is written.
            int[] sizes = null;
            Map<String, Object> sizeSource = adSlot.getExtraParams();
            if (sizeSource != null) {
                try {
                    Object widthData = sizeSource.get(StringHelper.getString(""));
                    if (widthData instanceof int[]) {
                        sizes = (int[]) widthData;
                    } else if (widthData instanceof Integer[]) {
                        Integer[] raw = (Integer[]) widthData;
                        sizes = new int[raw.length];
                        for (int i = 0; i < raw.length; i++) {
                            sizes[i] = raw[i];
                        }
                    }
                } catch (Throwable e) {
                    LogUtils.logThrowable(e);
                }
            }
            // The joined text is written only when the array is non-empty and ArrayUtils.join
            // yields a non-empty string.
            if (sizes != null && sizes.length > 0) {
                String encoded = ArrayUtils.join(sizes);
                if (!TextUtils.isEmpty(encoded)) {
                    bidParams.put(
                            StringHelper.getString(""), encoded);
                }
            }
            payload.putOpt(
                    StringHelper.getString(""), bidParams);
            // Event records are written only for a non-empty callback list, and null callbacks are
            // skipped. generateRequestBody passes null here, so its bodies never contain this
            // array.
            JSONArray eventArray = new JSONArray();
            if (!ListUtils.isEmpty(eventCallbacks)) {
                for (AdEventCallback event : eventCallbacks) {
                    if (event != null) {
                        JSONObject eventObj = new JSONObject();
                        String networkName = event.getAdnName();
                        eventObj.put(
                                StringHelper.getString(""), networkName);
                        // The same custom-versus-standard choice as in the ad loop picks where bid
                        // data comes from. The key is omitted when no info is found.
                        AdBidInfo bidInfo = event.isCustomAdn()
                                ? AdManager.getSettings().getCustomBidInfo(networkName)
                                : AdManager.getSettings().getBidInfo(networkName);
                        if (bidInfo != null) {
                            eventObj.putOpt(
                                    StringHelper.getString(""), bidInfo.getBidData());
                        }
                        eventObj.put(
                                StringHelper.getString(""), event.getAdnSlotId());
                        eventObj.put(
                                StringHelper.getString(""), event.getEcpm());
                        eventObj.put(StringHelper.getString(""), event.getLoadStatus());
                        eventObj.put(
                                StringHelper.getString(""), event.getErrorCode());
                        eventObj.put(
                                StringHelper.getString(""), event.getErrorMessage());
                        eventObj.put(
                                StringHelper.getString(""), event.getLoadDuration());
                        // The request id is added only when it is non-empty; every other event
                        // field is written each time.
                        if (!TextUtils.isEmpty(event.getRequestId())) {
                            eventObj.put(
                                    StringHelper.getString(""), event.getRequestId());
                        }
                        // String.valueOf turns the value into text before it is stored, so the
                        // server receives a string whatever the getter's type.
                        eventObj.put(
                                StringHelper.getString(""),
                                String.valueOf(event.getExtraValue()));
                        eventArray.put(eventObj);
                    }
                }
                payload.putOpt(
                        StringHelper.getString(""), eventArray);
            }
        } catch (Exception e) {
            Logger2.logInfo(StringHelper.getString(""),
                    StringHelper.getString("") + e.toString());
        }
        // Reached on the success path and after a logged exception alike, so a partly built
        // payload still gets encoded and sent.
        return encodeResult(payload, hasFallback, keepPlainJson);
    }

    /**
     * keepPlainJson false passes the payload through ResponseCodec.encryptJson. If that returns
     * null, the method returns null and does not fall back to plain text. In both modes the
     * fallback flag (1 or 0) is added to the outer object, so with encryption it sits beside the
     * encrypted content, not inside it.
     */
    private String encodeResult(JSONObject payload, boolean hasFallback, boolean keepPlainJson) {
        if (!keepPlainJson) {
            JSONObject encrypted = ResponseCodec.encryptJson(payload);
            if (encrypted != null) {
                try {
                    encrypted.putOpt(StringHelper.getString(""),
                            hasFallback ? 1 : 0);
                } catch (Exception ignored) {

                }
                return encrypted.toString();
            }
        } else if (payload != null) {
            try {
                payload.putOpt(StringHelper.getString(""),
                        hasFallback ? 1 : 0);
            } catch (Exception ignored) {

            }
            return payload.toString();
        }
        return null;
    }

    /**
     * Builds the header with slot ids, common params, device info, request source, environment
     * info, a one-element ad item array, a seconds timestamp and a hashed signature. Any exception
     * is swallowed, so the object can come back partly filled.
     */
    private JSONObject buildHeaderJson(AdSlot2 adSlot) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringHelper.getString(""), adSlot.getAdUnitId());
            object.put(StringHelper.getString(""), GromoreInfo.getSdkVersion());
            object.put(StringHelper.getString(""), GromoreInfo.getPluginVersion());
            object.put(
                    StringHelper.getString(""), StringHelper.getString(""));
            object.put(StringHelper.getString(""), buildCommonParams());
            JSONObject deviceInfo = DeviceInfo.getDeviceJson(AdManager.getContext());
            // The device parameter is added to the device JSON only when it is positive and
            // DeviceInfo returned an object.
            if (deviceInfo != null && adSlot.getDeviceParam() > 0) {
                deviceInfo.put(
                        StringHelper.getString(""), adSlot.getDeviceParam());
            }
            object.put(StringHelper.getString(""), deviceInfo);
            object.put(
                    StringHelper.getString(""), GromoreInfo.requestSource);
            object.put(
                    StringHelper.getString(""), DeviceUtils.getEnvironmentInfo());
            JSONArray adSlots = new JSONArray();
            adSlots.put(buildAdItemJson(adSlot));
            object.put(StringHelper.getString(""), adSlots);
            // Seconds, not milliseconds, since the epoch; the same value feeds the signature
            // below.
            long timestamp = System.currentTimeMillis() / 1000L;
            object.put(StringHelper.getString(""), timestamp);
            String sign = "";
            // The signature input is the timestamp, then the rit id, then the unit id, joined with
            // no separator. For example, 1000, "r1" and "u1" give "1000r1u1", which is then
            // hashed. If either id is null, the input stays empty.
            if (adSlot.getRitId() != null && adSlot.getAdUnitId() != null) {
                sign = String.valueOf(timestamp).concat(adSlot.getRitId()).concat(adSlot.getAdUnitId());
            }
            object.put(StringHelper.getString(""), HashUtils.hash(sign));
        } catch (Exception ignored) {

        }
        return object;
    }

    /**
     * Returns null for empty input, and also for malformed JSON after logging the exception, so
     * callers only need a null check.
     */
    private JSONObject toJsonObject(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        JSONObject result = null;
        try {
            result = new JSONObject(raw);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        return result;
    }

    /**
     * Every error path goes through here. It records a failed stat with zero duration and a
     * message built from the code and text, then posts onError on the main thread.
     */
    private void notifyError(int code, String message, ResultCallback callback, boolean isEncrypted) {
        CacheStats.report(
                StringHelper.getString(isEncrypted ? "" : ""),
                false,
                0L,
                StringHelper.getString("")
                        + code
                        + StringHelper.getString("")
                        + message);
        notifyErrorOnMain(callback, new AdError2(code, message));
    }

    /**
     * Reads the wrapper's encode type and data and decodes them by type. It sets only request id,
     * session id and message on the response. Any failure is logged and returns without signalling
     * the caller, leaving those three fields unset. An encode type other than 0, 1 or 2 leaves
     * dataObj null.
     */
    private void fillResponse(AdResponse response, String raw) {
        if (response == null) {
            return;
        }
        if (TextUtils.isEmpty(raw)) {
            return;
        }
        try {
            JSONObject rootObj = new JSONObject(raw);
            int encodeType = rootObj.optInt(StringHelper.getString(""), -1);
            String data = rootObj.optString(StringHelper.getString(""));
            if (encodeType < 0 || TextUtils.isEmpty(data)) {
                Logger2.logWarn(StringHelper.getString(""),
                        StringHelper.getString(""));
                return;
            }
            // 2: codec-encrypted, 1: cipher-encrypted, 0: plain JSON
            JSONObject dataObj = null;
            if (encodeType == 2) {
                String decoded = ResponseCodec.decryptString(data);
                if (!TextUtils.isEmpty(decoded)) {
                    try {
                        dataObj = new JSONObject(decoded);
                    } catch (Throwable tr) {
                        Logger2.logVerbose(StringHelper.getString(""),
                                StringHelper.getString("")
                                        + tr.toString());
                    }
                }
            } else if (encodeType == 1) {
                String decrypted = CipherUtils.decrypt(data, KeyProvider.getKey());
                if (!TextUtils.isEmpty(decrypted)) {
                    try {
                        dataObj = new JSONObject(decrypted);
                    } catch (Throwable tr) {
                        Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString(""),
                                tr);
                    }
                }
            } else if (encodeType == 0) {
                dataObj = new JSONObject(data);
            }
            if (dataObj == null) {
                Logger2.logWarn(StringHelper.getString(""),
                        StringHelper.getString(""));
                return;
            }
            if (TextUtils.isEmpty(dataObj.toString())) {
                Logger2.logWarn(StringHelper.getString(""),
                        StringHelper.getString(""));
                return;
            }
            response.setRequestId(dataObj.optString(StringHelper.getString("")));
            response.setSessionId(dataObj.optString(StringHelper.getString("")));
            response.setMessage(dataObj.optString(StringHelper.getString("")));

        } catch (Throwable tr) {
            String stack = tr.toString();
            Logger2.logWarn(StringHelper.getString(""),
                    StringHelper.getString("") + stack);
        }
    }

    /**
     * The null check runs inside the posted runnable, so a null callback makes the error disappear
     * silently rather than throw.
     */
    private void notifyErrorOnMain(ResultCallback callback, AdError2 error) {
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * As with errors, the response reaches onSuccess only through the main thread runner, and a
     * null callback drops it.
     */
    private void notifySuccessOnMain(ResultCallback callback, AdResponse response) {
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * Writes a one-element array holding an object with both numbers, and only when both are
     * positive. For example, 640 and 320 write the array, while 640 and 0 write nothing and leave
     * the key absent.
     */
    private void putRangeArray(JSONObject parent, String key, int min, int max) {
        if (min <= 0 || max <= 0) {
            return;
        }
        JSONObject wrapper = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            wrapper.put(StringHelper.getString(""), min);
            wrapper.put(StringHelper.getString(""), max);
            array.put(wrapper);
            parent.put(key, array);
        } catch (Exception ignored) {

        }
    }

    /**
     * Prefers the key of a MediationManager adapter. If there is none, it asks AdapterRegistry to
     * get or create a loader and uses its network name. It returns null for an empty name, a
     * missing handle or any throwable.
     */
    private String resolveAdName(String adn) {
        if (TextUtils.isEmpty(adn)) {
            return null;
        }
        try {
            ReportTask adapter = MediationManager.getAdapter(adn);
            if (adapter != null) {
                return adapter.getKey();
            } else {
                TaskHandle handle = AdapterRegistry.getInstance().getOrCreateLoader(adn);
                return handle == null ? null : handle.getNetworkName();
            }
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
            Logger2.logWarn(StringHelper.getString(""),
                    StringHelper.getString("")
                            + e.toString());
        }
        return null;
    }

    /**
     * Turns the decoded reply into an AdResponse. paramsObj is the timing object that
     * buildRequestJson filled with per-network durations, attached here as token timings. Duration
     * is measured on the wall clock from requestStart at entry, so it includes decoding but not
     * the parsing below. A null body ends in error code -1.
     */
    private void handleResponse(JSONObject body, JSONObject paramsObj,
                                ResultCallback callback, boolean isEncrypted, long requestStart) {
        long duration = System.currentTimeMillis() - requestStart;
        if (body == null) {
            Logger2.logWarn(StringHelper.getString(""),
                    StringHelper.getString(""));
            notifyError(-1, StringHelper.getString(""), callback, isEncrypted);
            return;
        }
        if (TextUtils.isEmpty(body.toString())) {
            Logger2.logWarn(StringHelper.getString(""),
                    StringHelper.getString(""));
            String errorMsg = StringHelper.getString("");
            notifyError(-1, errorMsg, callback, isEncrypted);
            return;
        }
        AdResponse response = new AdResponse();
        response.setTokenTimings(paramsObj);
        response.setRequestId(body.optString(StringHelper.getString("")));
        response.setSessionId(body.optString(StringHelper.getString("")));
        response.setMessage(body.optString(StringHelper.getString("")));
        PriceInfo priceInfo = new PriceInfo();
        JSONObject topPriceObj =
                body.optJSONObject(StringHelper.getString(""));
        if (topPriceObj != null) {
            priceInfo.setLevel(
                    topPriceObj.optInt(StringHelper.getString("")));
            priceInfo.setAdnName(
                    topPriceObj.optString(StringHelper.getString("")));
            priceInfo.setSlotId(
                    topPriceObj.optString(StringHelper.getString("")));
            priceInfo.setPrice(
                    topPriceObj.optString(StringHelper.getString("")));
            priceInfo.setCurrency(
                    topPriceObj.optString(StringHelper.getString("")));
            priceInfo.setAdm(
                    topPriceObj.optString(StringHelper.getString("")));
            priceInfo.setToken(
                    topPriceObj.optString(StringHelper.getString(""))
            );
            // The null fallback keeps missing win and loss URLs as null; other missing string
            // fields come back as empty strings. A missing bid type defaults to 1.
            priceInfo.setWinUrl(topPriceObj.optString(StringHelper.getString(""), null));
            priceInfo.setLossUrl(topPriceObj.optString(StringHelper.getString(""), null));
            priceInfo.setBidType(topPriceObj.optInt(StringHelper.getString(""), 1));
            response.setTopPrice(priceInfo);
        }
        JSONArray priceArray =
                body.optJSONArray(StringHelper.getString(""));
        // A null element makes optJSONObject return null, and the next call throws; the catch then
        // skips only that price item. An empty or missing array leaves the price list unset.
        if (priceArray != null && priceArray.length() > 0) {
            List<PriceInfo> prices = new ArrayList<>();
            for (int i = 0; i < priceArray.length(); i++) {
                try {
                    PriceInfo price = new PriceInfo();
                    JSONObject obj = priceArray.optJSONObject(i);
                    price.setLevel(
                            obj.optInt(StringHelper.getString("")));
                    price.setAdnName(
                            obj.optString(StringHelper.getString("")));
                    price.setSlotId(
                            obj.optString(StringHelper.getString("")));
                    price.setPrice(
                            obj.optString(StringHelper.getString("")));
                    price.setCurrency(
                            obj.optString(StringHelper.getString("")));
                    price.setAdm(
                            obj.optString(StringHelper.getString("")));
                    price.setToken(
                            obj.optString(StringHelper.getString(""))
                    );
                    price.setWinUrl(obj.optString(StringHelper.getString(""), null));
                    price.setLossUrl(obj.optString(StringHelper.getString(""), null));
                    price.setExtraData(
                            obj.optString(StringHelper.getString(""), null));
                    price.setBidId(obj.optString(StringHelper.getString(""), null));
                    price.setBidType(obj.optInt(StringHelper.getString(""), 1));
                    prices.add(price);
                } catch (Throwable e) {
                    Logger2.logVerbose(StringHelper.getString(""),
                            StringHelper.getString("")
                                    + e.toString());
                }
            }
            response.setPriceList(prices);
        }
        JSONObject detailObj =
                body.optJSONObject(StringHelper.getString(""));
        // Status text, status code and status message are copied only when this object exists;
        // optInt gives 0 for a missing code.
        if (detailObj != null) {
            response.setStatus(
                    detailObj.optString(StringHelper.getString("")));
            response.setStatusCode(
                    detailObj.optInt(StringHelper.getString("")));
            response.setStatusMessage(detailObj.optString(StringHelper.getString("")));
        }
        JSONObject detailMapObj = body.optJSONObject(StringHelper.getString(""));
        // When the detail object exists, the AdInfo2 list is set even if it is empty. Each element
        // contributes only its network name and slot id, and null elements are skipped through the
        // catch.
        if (detailMapObj != null) {
            AdResponse.Detail detail = new AdResponse.Detail();
            detail.setName(
                    detailMapObj.optString(StringHelper.getString("")));
            JSONArray detailArray = detailMapObj.optJSONArray(StringHelper.getString(""));
            List<AdInfo2> adInfos = new ArrayList<>();
            if (detailArray != null && detailArray.length() > 0) {
                for (int i = 0; i < detailArray.length(); i++) {
                    try {
                        JSONObject obj = detailArray.optJSONObject(i);
                        AdInfo2 ad = new AdInfo2();
                        ad.setAdnName(
                                obj.optString(StringHelper.getString("")));
                        ad.setAdnSlotId(obj.optString(StringHelper.getString("")));
                        adInfos.add(ad);
                    } catch (Throwable e) {
                        Logger2.logVerbose(StringHelper.getString(""),
                                StringHelper.getString("")
                                        + e.toString());
                    }
                }
            }
            detail.setAdInfos(adInfos);
            response.setDetail(detail);
        }
        JSONArray sourceArray =
                body.optJSONArray(StringHelper.getString(""));
        // The list is created on every call but stored only when the array has at least one
        // element, matching how the price list is handled.
        List<AdSourceInfo> sources = new ArrayList<>();
        if (sourceArray != null && sourceArray.length() > 0) {
            for (int i = 0; i < sourceArray.length(); i++) {
                try {
                    JSONObject obj = sourceArray.optJSONObject(i);
                    AdSourceInfo source = new AdSourceInfo();
                    source.setAdnName(
                            obj.optString(StringHelper.getString("")));
                    source.setSlotId(
                            obj.optString(StringHelper.getString("")));
                    source.setLoadType(
                            obj.optInt(StringHelper.getString("")));
                    source.setSubType(
                            obj.optInt(StringHelper.getString("")));
                    source.setAppId(
                            obj.optString(StringHelper.getString("")));
                    source.setAppKey(
                            obj.optString(StringHelper.getString("")));
                    sources.add(source);
                } catch (Throwable e) {
                    Logger2.logVerbose(StringHelper.getString(""),
                            StringHelper.getString("")
                                    + e.toString());
                }
            }
            response.setSourceList(sources);
        }
        // Success is posted before the timing stat is reported, so a failure in reporting cannot
        // stop the callback from being queued.
        notifySuccessOnMain(callback, response);
        reportTiming(isEncrypted, duration);
    }

    private void reportTiming(boolean isEncrypted, long duration) {
        CacheStats.report(StringHelper.getString(isEncrypted ? "" : ""),
                true, duration, "");
    }

    /**
     * Reads the extra config string from settings and parses it. It returns null for an empty
     * string or for malformed JSON, which is logged.
     */
    private JSONObject getConfigJson() {
        if (TextUtils.isEmpty(AdManager.getSettings().getExtraConfig())) {
            return null;
        }
        JSONObject object = null;
        try {
            object = new JSONObject(AdManager.getSettings().getExtraConfig());
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        return object;
    }

    /**
     * Builds the single ad item sent in the header: rit id, raw type, the type mapped by
     * mapAdType, image size range, orientation and a clamped ad count. Any exception is swallowed,
     * so the object may come back partly filled.
     */
    private JSONObject buildAdItemJson(AdSlot2 adSlot) {
        JSONObject object = new JSONObject();
        try {
            int slotType = adSlot.getAdType();
            object.put(StringHelper.getString(""), adSlot.getRitId());
            object.put(StringHelper.getString(""), slotType);
            object.put(StringHelper.getString(""), mapAdType(slotType));
            putRangeArray(object, StringHelper.getString(""), adSlot.getImageWidth(), adSlot.getImageHeight());
            object.put(StringHelper.getString(""), adSlot.getOrientation());
            int adCount = adSlot.getAdCount();
            // A count of zero or less becomes 1 before clamping. For example, 0 with type 1 ends
            // as 1, 5 with type 1 ends as 3, and 2 with type 7 ends as 1.
            if (adCount <= 0) {
                adCount = 1;
            }
            // types 7 and 8 always ask for one ad, the others for at most 3
            adCount = slotType != 7 &&
                    slotType != 8 ?
                    (adCount > 3 ? 3 : adCount) : 1;
            object.put(StringHelper.getString(""), adCount);
        } catch (Exception ignored) {

        }
        return object;
    }

    /**
     * Adds the codec's version, key version and type to the common params; a failure leaves the
     * fields written so far.
     */
    private void addSdkInfo(JSONObject object) {
        try {
            object.put(StringHelper.getString(""), ResponseCodec.getEncryptVersion());
            object.put(StringHelper.getString(""), ResponseCodec.getEncryptKeyVersion());
            object.put(StringHelper.getString(""), ResponseCodec.getEncryptType());
        } catch (Exception ignored) {

        }
    }

    /**
     * Builds a body without sending it. It returns an empty string when the context is null, never
     * includes event records, and uses the encryptJson route, so it returns null if encryption
     * yields nothing. As side effects it fills the caller's loader map and timing object.
     */
    public String generateRequestBody(
            Map<String, AdLoadCallback> adLoadCallbacks,
            Context appContext,
            AdSlot2 adSlot,
            List<AdInfo2> adInfos,
            AdSlotConfig adSlotConfig,
            int bidStrategy,
            boolean useParallel,
            JSONObject paramsObj) {
        if (appContext == null) {
            return "";
        }
        return buildRequestJson(
                adLoadCallbacks,
                appContext,
                adSlot,
                adInfos,
                null,
                adSlotConfig,
                bidStrategy,
                useParallel,
                paramsObj,
                false);
    }

    /**
     * Parses a reply obtained elsewhere. Each price item is decoded by parseAdItem, and nulls are
     * dropped. fillResponse then reads a separate top-level wrapper for the ids. Success is posted
     * even when that wrapper is missing or no item decodes. onError fires only for empty input or
     * a throwable in this method, which includes a top-level JSON parse failure.
     */
    public void handleAdResponse(String responseBody, ResultCallback callback) {
        if (TextUtils.isEmpty(responseBody)) {
            Logger2.logWarn(StringHelper.getString(""),
                    StringHelper.getString(""));
            notifyErrorOnMain(callback, new AdError2(-1, StringHelper.getString("")));
            return;
        }
        try {
            AdResponse response = new AdResponse();
            JSONObject body = new JSONObject(responseBody);
            JSONArray priceArray =
                    body.optJSONArray(StringHelper.getString(""));
            String rawLocalData = body.optString(StringHelper.getString(""));
            if (priceArray != null && priceArray.length() > 0) {
                List<PriceInfo> prices = new ArrayList<>();
                for (int i = 0; i < priceArray.length(); i++) {
                    try {
                        JSONObject itemObj = priceArray.optJSONObject(i);
                        PriceInfo info = parseAdItem(itemObj);
                        if (info != null) {
                            prices.add(info);
                        }
                    } catch (Throwable e) {
                        Logger2.logVerbose(StringHelper.getString(""),
                                StringHelper.getString("")
                                        + e.toString());
                    }
                }
                response.setPriceList(prices);
            }
            fillResponse(response, rawLocalData);
            notifySuccessOnMain(callback, response);
        } catch (Throwable tr) {
            String stack = tr.toString();
            Logger2.logWarn(StringHelper.getString(""),
                    StringHelper.getString("")
                            + stack);
            // The error text is the exception's string, or the generic message for code -1 when
            // that string is empty.
            String errorMessage = TextUtils.isEmpty(stack) ? AdError2.getErrorMessage(-1) : stack;
            notifyErrorOnMain(callback, new AdError2(-1, errorMessage));
        }
    }

    /**
     * Each item holds its payload as JSON text wrapping an encode type and data, decoded the same
     * way as in fillResponse. The extra field is read with opt and attached untouched as raw data.
     * It returns null for a null item, empty text, a bad wrapper, undecodable data or any
     * throwable, so callers just skip that item.
     */
    private PriceInfo parseAdItem(JSONObject body) {
        if (body == null) {
            return null;
        }
        String data = body.optString(StringHelper.getString(""));
        Object extraData = body.opt(StringHelper.getString(""));
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject adObj = new JSONObject(data);
            int encodeType = adObj.optInt(StringHelper.getString(""), -1);
            String encodeData = adObj.optString(StringHelper.getString(""));
            if (encodeType < 0 || TextUtils.isEmpty(encodeData)) {
                Logger2.logWarn(StringHelper.getString(""),
                        StringHelper.getString(""));
                return null;
            }
            JSONObject dataObj = null;
            if (encodeType == 2) {
                String decoded = ResponseCodec.decryptString(encodeData);
                if (!TextUtils.isEmpty(decoded)) {
                    try {
                        dataObj = new JSONObject(decoded);
                    } catch (Throwable tr) {
                        Logger2.logVerbose(StringHelper.getString(""),
                                StringHelper.getString("")
                                        + tr.toString());
                    }
                }
            } else if (encodeType == 1) {
                String decrypted = CipherUtils.decrypt(encodeData, KeyProvider.getKey());
                if (!TextUtils.isEmpty(decrypted)) {
                    try {
                        dataObj = new JSONObject(decrypted);
                    } catch (Throwable tr) {
                        Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString(""),
                                tr);
                    }
                }
            } else if (encodeType == 0) {
                dataObj = new JSONObject(encodeData);
            }
            if (dataObj == null) {
                Logger2.logWarn(StringHelper.getString(""),
                        StringHelper.getString(""));
                return null;
            }
            if (TextUtils.isEmpty(dataObj.toString())) {
                Logger2.logWarn(StringHelper.getString(""),
                        StringHelper.getString(""));
                return null;
            }
            PriceInfo ad = new PriceInfo();
            ad.setLevel(
                    dataObj.optInt(StringHelper.getString("")));
            ad.setAdnName(
                    dataObj.optString(StringHelper.getString("")));
            ad.setSlotId(
                    dataObj.optString(StringHelper.getString("")));
            ad.setPrice(
                    dataObj.optString(StringHelper.getString("")));
            ad.setCurrency(
                    dataObj.optString(StringHelper.getString("")));
            ad.setAdm(
                    dataObj.optString(StringHelper.getString("")));
            ad.setToken(
                    dataObj.optString(StringHelper.getString("")));
            ad.setWinUrl(dataObj.optString(StringHelper.getString(""), null));
            ad.setLossUrl(dataObj.optString(StringHelper.getString(""), null));
            ad.setExtraData(dataObj.optString(StringHelper.getString(""), null));
            ad.setBidId(dataObj.optString(StringHelper.getString(""), null));
            ad.setBidType(dataObj.optInt(StringHelper.getString(""), 1));
            ad.setRawData(extraData);
            return ad;
        } catch (Throwable tr) {
            String stack = tr.toString();
            Logger2.logWarn(StringHelper.getString(""),
                    StringHelper.getString("")
                            + stack);
            return null;
        }
    }

    /**
     * Sends the request asynchronously. body is created here and passed to buildRequestJson as the
     * timing object, so it holds per-network durations before sending. It is then captured by the
     * callback and attached to the response. startTime is also captured and used for the duration
     * stat.
     */
    public void requestAds(
            Map<String, AdLoadCallback> adLoadCallbacks,
            Context appContext,
            AdSlot2 adSlot,
            List<AdInfo2> adInfos,
            List<AdEventCallback> eventCallbacks,
            AdSlotConfig adSlotConfig,
            int bidStrategy,
            boolean useParallel,
            final ResultCallback callback) {
        final JSONObject body = new JSONObject();
        final long startTime = System.currentTimeMillis();
        RequestBuilder builder =
                HttpClientHolder.getInstance()
                        .getClient()
                        .newRequestBuilder();
        builder.setUrl(AppEnvironment.getRequestUrl());
        String ttix = MsdkCore.getInstance().getRequestTag();
        // Both tag headers are added together, and only when MsdkCore returns a non-empty tag.
        if (!TextUtils.isEmpty(ttix)) {
            builder.addHeader(
                    StringHelper.getString(""), ttix);
            builder.addHeader(
                    StringHelper.getString(""), StringHelper.getString(""));
        }
        builder.addHeader(StringHelper.getString(""), GromoreInfo.requestSource);
        final boolean needEncode = !AdManager.getSettings().isEncryptionDisabled();
        if (needEncode) {
            builder.addHeader(
                    StringHelper.getString(""),
                    StringHelper.getString(""));
            // With encryption on, the payload is built as plain JSON, then the whole string is
            // encrypted through encryptString and sent as a request parameter instead of a JSON
            // body.
            String requestJson = buildRequestJson(adLoadCallbacks,
                    appContext,
                    adSlot,
                    adInfos,
                    eventCallbacks,
                    adSlotConfig,
                    bidStrategy,
                    useParallel,
                    body,
                    true);
            builder.addParam(
                    StringHelper.getString(""),
                    ResponseCodec.encryptString(requestJson));
        } else {
            // With encryption off, the body comes from the keepPlainJson false route, which passes
            // the payload through encryptJson and sets the result as the JSON body.
            builder.setJsonBody(buildRequestJson(adLoadCallbacks,
                    appContext,
                    adSlot,
                    adInfos,
                    eventCallbacks,
                    adSlotConfig,
                    bidStrategy,
                    useParallel,
                    body,
                    false));
        }
        builder.enqueue(
                new ResponseCallback() {
                    @Override
                    public void onFailure(BaseRequest request, IOException exception) {
                        // A timeout gives 44405, and any other IOException, such as a refused
                        // connection, gives 44404. The exception's message is appended to the
                        // error text.
                        int errorCode =
                                exception instanceof SocketTimeoutException
                                        ? 44405
                                        : 44404;
                        Logger2.logWarn(StringHelper.getString(""),
                                StringHelper.getString("")
                                        + errorCode);
                        notifyError(
                                errorCode,
                                StringHelper.getString("") + exception.getMessage(),
                                callback,
                                needEncode);
                    }

                    @Override
                    public void onResponse(BaseRequest request, HttpResponse response) {
                        if (response == null) {
                            Logger2.logWarn(StringHelper.getString(""),
                                    StringHelper.getString(""));
                            notifyError(
                                    -1, StringHelper.getString(""), callback, needEncode);
                            return;
                        }
                        int httpStatus = response.getCode();
                        // The reply comes in one of two forms. Either the whole body is encoded
                        // and decoded from raw bytes, or the body is a JSON wrapper with an encode
                        // type and data. A whole body that decodes to nothing reports the HTTP
                        // status as the error code; a JSON or handler throwable reports 81014.
                        boolean isBodyEncoded = ResponseCodec.isEncryptedResponse(response);
                        if (isBodyEncoded) {
                            String decoded = ResponseCodec.decryptBody(response.getRawBody());
                            if (TextUtils.isEmpty(decoded)) {
                                Logger2.logWarn(StringHelper.getString(""),
                                        StringHelper.getString(""));
                                notifyError(
                                        httpStatus,
                                        StringHelper.getString(""),
                                        callback,
                                        needEncode);
                                return;
                            }
                            try {
                                JSONObject decodedJson = new JSONObject(decoded);
                                AdRequestSender.this.handleResponse(
                                        decodedJson,
                                        body,
                                        callback,
                                        needEncode,
                                        startTime);
                            } catch (Throwable exception) {
                                notifyError(81014, exception.getMessage(), callback, needEncode);
                            }
                            return;
                        }
                        // An empty plain body also uses the HTTP status as the error code, so a
                        // caller can tell it apart from the parsing codes 81006 and 81014.
                        if (TextUtils.isEmpty(response.getBody())) {
                            Logger2.logWarn(StringHelper.getString(""),
                                    StringHelper.getString(""));
                            notifyError(
                                    httpStatus,
                                    StringHelper.getString(""),
                                    callback,
                                    needEncode);
                            return;
                        }
                        try {
                            JSONObject dataObj = null;
                            JSONObject rootObj = new JSONObject(response.getBody());
                            int encodeType = rootObj.optInt(StringHelper.getString(""), -1);
                            String encodeData = rootObj.optString(StringHelper.getString(""));
                            // A wrapper without a usable encode type or data is treated as a
                            // server error. Its state code becomes the error code, and the HTTP
                            // code and message go into the text. Both codes default to -2, so a
                            // body with neither field reports -2.
                            if (encodeType < 0 || TextUtils.isEmpty(encodeData)) {
                                int stateCode =
                                        rootObj.optInt(StringHelper.getString(""), -2);
                                int httpCode =
                                        rootObj.optInt(StringHelper.getString(""), -2);
                                String message =
                                        rootObj.optString(
                                                StringHelper.getString(""));
                                Logger2.logWarn(StringHelper.getString(""),
                                        StringHelper.getString(""));
                                notifyError(
                                        stateCode,
                                        StringHelper.getString("")
                                                + httpCode
                                                + StringHelper.getString("")
                                                + message,
                                        callback,
                                        needEncode);
                                return;
                            }
                            // Decoding matches fillResponse. An unknown type, a decrypt failure or
                            // unparsable decrypted text leaves dataObj null, and handleResponse
                            // then reports -1.
                            if (encodeType == 2) {
                                String encoded = ResponseCodec.decryptString(encodeData);
                                if (!TextUtils.isEmpty(encoded)) {
                                    try {
                                        dataObj = new JSONObject(encoded);
                                    } catch (Throwable e) {
                                        Logger2.logVerbose(
                                                StringHelper.getString(""),
                                                StringHelper.getString("") + e.toString());
                                    }
                                }
                            } else if (encodeType == 1) {
                                String decrypted =
                                        CipherUtils.decrypt(encodeData, KeyProvider.getKey());
                                if (!TextUtils.isEmpty(decrypted)) {
                                    try {
                                        dataObj = new JSONObject(decrypted);
                                    } catch (Throwable e) {
                                        Logger2.logVerbose(
                                                StringHelper.getString(""), StringHelper.getString(""),
                                                e);
                                    }
                                }
                            } else if (encodeType == 0) {
                                dataObj = new JSONObject(encodeData);
                            }
                            AdRequestSender.this.handleResponse(
                                    dataObj, body, callback, needEncode, startTime);
                        } catch (Throwable e) {
                            // Any throwable while parsing the wrapper or handling the decoded data
                            // ends with code 81006 and the exception's message.
                            notifyError(81006, e.getMessage(), callback, needEncode);
                        }
                    }
                });
    }
}
