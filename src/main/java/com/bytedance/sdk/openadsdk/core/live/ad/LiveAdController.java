/*
 * Builds the parameters for opening an ad's live room and sends them to a host-supplied callback
 * function, `resultCallback` from `LiveHandler`. `showAd` is the entry point. It checks that the
 * ad matches and that the controller is ready, then either dispatches at once through
 * `dispatchAd`, or starts an asynchronous request through `tryRequestAd` and dispatches later,
 * when the first of the request callback, a timeout or a lifecycle event fires. `dispatchAd` asks
 * `buildBundle` for the target id, an extra-info bundle with enter source, method and area, and
 * the merged ad JSON, sends them with message code 0, and records the outcome. `adRef`,
 * `sdkVersion`, `requestId` and `cachedUrl` are shared across calls. A `CacheManager` entry under
 * the request id marks that the preload delay was already sent once.
 */
package com.bytedance.sdk.openadsdk.core.live.ad;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.CacheManager;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.live.UriUtils;
import com.bytedance.sdk.openadsdk.core.live.bridge.LiveCallback;
import com.bytedance.sdk.openadsdk.core.live.config.LiveConfig;
import com.bytedance.sdk.openadsdk.core.live.open.LiveOpener;
import com.bytedance.sdk.openadsdk.core.live.util.LiveJsonUtils;
import com.bytedance.sdk.openadsdk.core.settings2.ActionConfig;
import com.bytedance.sdk.openadsdk.core.settings2.AdMeta;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.CacheRecord;
import com.bytedance.sdk.openadsdk.core.settings2.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.stats.LifecycleTracker;
import com.bytedance.sdk.openadsdk.core.tt.action.ChainedEventHandler;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.message.EventMessage;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Most public methods report their outcome as small integer codes, such as 1, 4, 6 or 11 to 14,
 * which callers have to tell apart. The host side is reached only through `resultCallback`
 * messages, and each message code selects the action: 0 opens, 7 notifies, 8 checks a scheme.
 */
public abstract class LiveAdController extends LiveHandler {

    // 缓存广告模型引用
    public volatile SoftReference<AdModel> adRef;
    // SDK版本号
    public String sdkVersion;
    // 请求ID
    public String requestId;

    /**
     * 构建调用直播能力所需的参数包。
     *
     * @param context 上下文
     * @param ad      广告模型
     * @param map     调用方传入的其他参数
     * @return 构建好的 Bundle
     */
    private Bundle buildBundle(Context context, AdModel ad, Map<String, Object> map) {
        // The outer bundle carries the target id, the item list, the request id, the scheme
        // parameters and the merged ad JSON. The nested `extraInfo` bundle is filled step by step
        // and attached near the end.
        Bundle bundle = new Bundle();
        if (ad != null) {
            try {
                // The target id is parsed as a long. A non-numeric id throws; the error is only
                // logged, the key is left out, and the rest of the bundle is still built.
                bundle.putLong(StringHelper.getString(""), Long.parseLong(ad.getTargetId()));
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }

            Bundle extraInfo = new Bundle();
            ExtraInfo info = ad.getExtraInfo();
            // `enterArea` starts from the value the caller put in the map. A cache record with
            // status 0 overrides it: source 1 gives 101, source 3 gives 104, and any other source
            // keeps the map value.
            int enterArea = LiveJsonUtils.getCacheResult(map);
            CacheRecord record = ad.getCacheRecord();
            if (record != null && record.getStatus() == 0) {
                switch (record.getSource()) {
                    case 1: {
                        enterArea = 101;
                        break;
                    }
                    case 3: {
                        enterArea = 104;
                        break;
                    }
                }
            }
            int target = ad.getAdType();
            int delay = getPreloadDelay(ad);
            AdMeta meta = ad.getAdMeta();
            // Only when `ChainedEventHandler` accepts `enterArea` does the retry-style payload
            // path run. Areas 101, 104 and 102 map to `other` = 1, 3 and 2. Area 103 only sets one
            // flag. Any other area falls back to the ad type.
            boolean result = ChainedEventHandler.isRetryCode(enterArea);
            // `other` stays -1 unless a 101/102/104 area has a non-null meta. Its final value is
            // later also written into the raw ad JSON.
            int other = -1;
            String str = null;
            if (result) {
                try {
                    JSONObject json = null;
                    if (enterArea == 101 || enterArea == 102 || enterArea == 104) {
                        json = new JSONObject();
                        if (meta != null) {
                            if (enterArea == 101) {
                                other = 1;
                            } else if (enterArea == 104) {
                                other = 3;
                            } else {
                                other = 2;
                            }
                            try {
                                json.put(StringHelper.getString(""), other);
                                json.put(StringHelper.getString(""), LiveJsonUtils.hasNoValidItem(ad.getJsonData()));
                                json.put(StringHelper.getString(""), meta.getTag());
                            } catch (JSONException e) {
                                // 写入失败时回退为广告类型
                                enterArea = target;
                                // The rethrow is caught by the outer catch below, so the delay and
                                // the payload are not added to `extraInfo` for this ad. `other`
                                // keeps the value already assigned.
                                throw e;
                            }
                        } else {
                            // Without meta, a 101/102/104 area still gets an empty payload object,
                            // but the area reported becomes the ad type.
                            enterArea = target;
                        }
                    } else if (enterArea == 103) {
                        extraInfo.putInt(StringHelper.getString(""), 1);
                    } else {
                        enterArea = target;
                    }
                    // A positive preload delay is added to the payload and a marker is stored
                    // under the request id. `getPreloadDelay` then returns 0 for the same request.
                    // Example: preload delay 300 means the first build writes 300 and a second
                    // build for that request writes nothing.
                    if (delay > 0) {
                        if (json == null) {
                            json = new JSONObject();
                        }
                        CacheManager.put(ad.getRequestId(), new Integer(1), Integer.class);
                        json.put(StringHelper.getString(""), delay);
                    }
                    // `json` is still null for area 103 or a fallback area with no delay, and then
                    // no payload string is added.
                    if (json != null) {
                        String jsonText = json.toString();
                        if (!TextUtils.isEmpty(jsonText)) {
                            extraInfo.putString(StringHelper.getString(""), jsonText);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.warn(StringHelper.getString(""), e);
                }
            } else {
                // Outside the retry path, the delay is written only when `getType()` is not 2.
                // Otherwise, when `checkOpenCondition` returns 0, ad type 7 sets one flag, and
                // type 8 sets a flag plus the scheme URL (empty without extra info). Every branch
                // here reports the ad type as the area.
                if (delay > 0 && getType() != 2) {
                    JSONObject json = new JSONObject();
                    try {
                        CacheManager.put(ad.getRequestId(), new Integer(1), Integer.class);
                        json.put(StringHelper.getString(""), delay);
                        extraInfo.putString(StringHelper.getString(""), json.toString());
                    } catch (JSONException e) {
                        LogUtils.warn(StringHelper.getString(""), e);
                    }
                } else if (checkOpenCondition(ad) == 0) {
                    if (ad.getAdType() == 7) {
                        extraInfo.putInt(StringHelper.getString(""), 1);
                    } else if (ad.getAdType() == 8) {
                        extraInfo.putInt(StringHelper.getString(""), 1);
                        extraInfo.putString(StringHelper.getString(""), info != null ? info.getSchemeUrl() : "");
                    }
                }
                enterArea = target;
            }

            // 填充 AdMeta 相关信息
            if (meta != null) {
                String metaText = meta.getLogText();
                if (!TextUtils.isEmpty(metaText)) {
                    extraInfo.putString(StringHelper.getString(""), metaText);
                }
                JSONArray array = meta.getItems();
                if (array != null) {
                    // The array is changed in place before it is serialized, so items already
                    // clicked for this request carry a marker inside the bundle.
                    markClickedItems(array, ad);
                    bundle.putString(StringHelper.getString(""), array.toString());
                    bundle.putString(StringHelper.getString(""), ad.getRequestId());
                }
            }

            // 解析 scheme 中的参数
            if (info != null && !TextUtils.isEmpty(info.getSchemeUrl())) {
                // The scheme URL holds a query parameter whose value is itself JSON. An inner JSON
                // string within it is expanded, extended with more query values and a settings
                // value, and stored both in a map and in a JSON string. Any exception here is
                // logged and skips the remaining scheme fields, and `str` then stays null.
                try {
                    Uri parse = Uri.parse(info.getSchemeUrl());
                    String queryValue = parse.getQueryParameter(StringHelper.getString(""));
                    JSONObject queryJson = new JSONObject(queryValue);
                    String innerValue = queryJson.optString(StringHelper.getString(""));
                    HashMap<String, String> paramMap = new HashMap<>();
                    JSONObject paramJson = new JSONObject();
                    if (!TextUtils.isEmpty(innerValue)) {
                        JSONObject innerJson = new JSONObject(innerValue);
                        innerJson.put(StringHelper.getString(""), queryJson.optString(StringHelper.getString("")));
                        innerJson.put(StringHelper.getString(""), UriUtils.getQueryParameter(parse, StringHelper.getString("")));
                        innerJson.put(StringHelper.getString(""), UriUtils.getQueryParameter(parse, StringHelper.getString("")));
                        innerJson.put(StringHelper.getString(""), UriUtils.getQueryParameter(parse, StringHelper.getString("")));
                        innerJson.put(StringHelper.getString(""), SdkSettings2.getInstance().getConfigValue());
                        innerJson.put(StringHelper.getString(""), StringHelper.getString(""));
                        paramMap.put(StringHelper.getString(""), innerJson.toString());
                        paramJson.put(StringHelper.getString(""), innerJson.toString());
                    }
                    String outerValue = queryJson.optString(StringHelper.getString(""));
                    paramJson.put(StringHelper.getString(""), outerValue);
                    bundle.putString(StringHelper.getString(""), paramJson.toString());
                    paramMap.put(StringHelper.getString(""), StringHelper.getString(""));
                    paramMap.put(StringHelper.getString(""), outerValue);
                    bundle.putSerializable(StringHelper.getString(""), paramMap);
                    String uriValue = UriUtils.getQueryParameter(parse, StringHelper.getString(""));
                    if (!TextUtils.isEmpty(uriValue)) {
                        bundle.putString(StringHelper.getString(""), uriValue);
                    }
                    // The primary value falls back to a second query parameter when the first is
                    // absent or empty.
                    String primaryValue = UriUtils.getQueryParameter(parse, StringHelper.getString(""));
                    if (TextUtils.isEmpty(primaryValue)) {
                        primaryValue = UriUtils.getQueryParameter(parse, StringHelper.getString(""));
                    }
                    extraInfo.putString(StringHelper.getString(""), primaryValue);
                    extraInfo.putString(StringHelper.getString(""), UriUtils.getQueryParameter(parse, StringHelper.getString("")));
                    // An enter source taken from the scheme wins over the one derived from the
                    // status code below.
                    str = UriUtils.getQueryParameter(parse, StringHelper.getString(""));
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }

            // 设置进入来源和方式
            if (TextUtils.isEmpty(str)) {
                // Enter source and enter method both come from the same `AppEnvUtils` status code,
                // through the static mappers below.
                str = getEnterFrom(AppEnvUtils.getAdStatusCode(ad));
            }
            extraInfo.putString(StringHelper.getString(""), str);
            extraInfo.putString(StringHelper.getString(""), getEnterMethod(AppEnvUtils.getAdStatusCode(ad)));
            extraInfo.putInt(StringHelper.getString(""), enterArea);
            bundle.putBundle(StringHelper.getString(""), extraInfo);
            String rawJson = ad.getJsonData();
            // When `other` was set, the raw ad JSON is parsed again, a nested section gets an
            // entry holding `other`, and the section is removed and put back. If the section is
            // absent, `optJSONObject` gives null and `put` throws. That is swallowed and the
            // unmodified raw JSON is kept.
            if (other != -1) {
                try {
                    if (!TextUtils.isEmpty(rawJson)) {
                        JSONObject json = new JSONObject(rawJson);
                        JSONObject section = json.optJSONObject(StringHelper.getString(""));
                        JSONObject entry = new JSONObject();
                        entry.put(StringHelper.getString(""), other);
                        section.put(StringHelper.getString(""), entry);
                        json.remove(StringHelper.getString(""));
                        json.put(StringHelper.getString(""), section);
                        rawJson = json.toString();
                    }
                } catch (Exception e) {
                }
            }
            // 合并参数
            rawJson = mergeParams(ad, rawJson, map);
            bundle.putString(StringHelper.getString(""), rawJson);
        }

        // With link info present and a positive `Long` under the map key, that value is copied
        // along with a flag of 1. A second flag is set only when another map key holds the integer
        // 1.
        if (ad.getLinkInfo() != null) {
            Object obj = map.get(StringHelper.getString(""));
            if (obj instanceof Long && (long) obj > 0) {
                bundle.putLong(StringHelper.getString(""), (long) obj);
                bundle.putInt(StringHelper.getString(""), 1);
                if (map.containsKey(StringHelper.getString("")) && (int) map.get(StringHelper.getString("")) == 1) {
                    bundle.putInt(StringHelper.getString(""), 1);
                    LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
                }
            }
        }
        return bundle;
    }

    /**
     * 通过回调分发广告事件，并记录处理结果。
     *
     * @param context 上下文
     * @param ad      广告模型
     * @param type    动作类型
     * @param link    点击链接
     * @param map     额外参数
     * @return 处理结果
     */
    private int dispatchAd(Context context, AdModel ad, int type, String link, Map<String, Object> map) {
        LogUtils.debug(StringHelper.getString(""),
                new StringBuilder(StringHelper.getString("")).append(ad.getDescription()).toString());
        int reason;
        int check;
        int entry;
        // Without a callback the result is 4 with reason 1. Otherwise the host is called with code
        // 0 and the built bundle and returns an `Integer`; null counts as 0.
        if (resultCallback != null) {
            ParamsBuilder params = new ParamsBuilder()
                    .add(StringHelper.getString(""), context)
                    .add(StringHelper.getString(""), buildBundle(context, ad, map));
            reason = 0;
            Object result = resultCallback.apply(EventMessage.obtain()
                    .setCode(0)
                    .setReturnType(Integer.class)
                    .setParam(0, params)
                    .build());
            check = result != null ? (int) result : 0;
            // `cachedUrl` and `requestId` are overwritten on every callback dispatch, whatever the
            // host returns.
            cachedUrl = link;
            requestId = ad.getRequestId();
            entry = 7;
            // A host result of 0 means the host accepted. For cache areas other than 101 and 102,
            // an ad of the target type must also pass `checkOpenCondition` before `LiveOpener`
            // opens it. The cache area is packed above the low byte: val 103 with check 0 gives
            // 103<<8 = 26368.
            if (check == 0) {
                adRef = new SoftReference<>(ad);
                int val = LiveJsonUtils.getCacheResult(map);
                if (val != 101 && val != 102) {
                    if (isTargetType(ad, val)) {
                        reason = checkOpenCondition(ad);
                        if (reason == 0) {
                            try {
                                new LiveOpener().setLogTag(link).openLink(context, ad);
                                check |= val << 8;
                            } catch (Exception e) {
                                LogUtils.printStackTrace(e);
                            }
                            // Target ads, opened or refused, are recorded with type 7. Entry 2
                            // marks a failed open condition, and `reason` then holds that
                            // condition's code.
                            type = 7;
                        } else {
                            entry = 2;
                            type = 7;
                        }
                    } else {
                        entry = type;
                    }
                } else {
                    // Areas 101 and 102 are packed into the result without opening anything
                    // locally.
                    check |= val << 8;
                    entry = type;
                }
            } else {
                // A non-zero host result is recorded with reason 3 and returned unchanged to the
                // caller.
                reason = 3;
                entry = type;
            }
        } else {
            check = 4;
            reason = 1;
            entry = type;
        }
        // Every path records exactly one event, with the final type, entry and reason.
        recordEvent(ad, link, type, entry, reason);
        return check;
    }

    /**
     * Used by the deferred dispatch callbacks in `showAd`. It forwards unchanged and returns the
     * same packed result.
     */
    public static int invokeDispatch(LiveAdController controller, Context context, AdModel ad, int type, String link, Map map) {
        return controller.dispatchAd(context, ad, type, link, map);
    }

    // 根据广告状态码获取进入来源
    public static String getEnterFrom(int code) {
        // Codes 7, 8, 5 and 9 map to named sources. Codes 1, 2 and 6 and the pair 3/4 return their
        // own strings, and any other code gives `NO_VALUE`. Example: code 4 skips the block at 351
        // and returns the string at 360.
        if (code == 7) {
            return EnterFromMerge.AD_UNION_EXCITATION.lowerName();
        }
        if (code == 8) {
            return EnterFromMerge.AD_UNION_INSERT.lowerName();
        }
        if (code == 5) {
            return EnterFromMerge.AD_UNION_FEED.lowerName();
        }
        if (code == 9) {
            return EnterFromMerge.AD_UNION_DRAW.lowerName();
        }
        if (code == 1) {
            return StringHelper.getString("");
        }
        if (code != 3 && code != 4) {
            if (code == 2) {
                return StringHelper.getString("");
            }
            if (code == 6) {
                return StringHelper.getString("");
            }
            return EnterFromMerge.NO_VALUE.lowerName();
        }
        return StringHelper.getString("");
    }

    /**
     * Uses the `LiveConfig` stored under the ad's request id. Each item whose key, built as prefix
     * plus separator plus the item's value, is in `clickedKeys` gets a flag of 1. Items that are
     * not objects are skipped silently.
     */
    private void markClickedItems(JSONArray array, AdModel ad) {
        if (ad == null || array == null) {
            return;
        }
        LiveConfig config = CacheManager.get(ad.getRequestId(), LiveConfig.class);
        if (config == null || config.clickedKeys.isEmpty()) {
            return;
        }
        String prefix = ad.getKeyPrefix();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject json = array.getJSONObject(i);
                String itemValue = json.optString(StringHelper.getString(""));
                if (config.clickedKeys.contains(prefix + StringHelper.getString("") + itemValue)) {
                    json.put(StringHelper.getString(""), 1);
                }
            } catch (Exception e) {
            }
        }
    }

    // 根据广告状态码获取进入方式
    public static String getEnterMethod(int code) {
        // Code 5 alone gives the card method, codes 1 to 4 and 6 to 9 give the cell method, and
        // anything else, including 0 or negatives, gives `NO_VALUE`.
        EnterMethod method;
        switch (code) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
                method = EnterMethod.LIVE_CELL;
                break;
            case 5:
                method = EnterMethod.LIVE_CARD;
                break;
            default:
                method = EnterMethod.NO_VALUE;
                break;
        }
        return method.lowerName();
    }

    private int getPreloadDelay(AdModel ad) {
        String preloadJson = ad.getPreloadJson();
        // A positive cached marker means `buildBundle` already sent the delay for this request, so
        // 0 is returned. `optInt` also gives 0 when the key is missing, and parse errors give 0.
        Integer cached = CacheManager.get(ad.getRequestId(), Integer.class);
        if (cached != null && cached.intValue() > 0) {
            return 0;
        }
        if (TextUtils.isEmpty(preloadJson)) {
            return 0;
        }
        try {
            return new JSONObject(preloadJson).optInt(StringHelper.getString(""));
        } catch (Throwable e) {
            LogUtils.error(StringHelper.getString(""), e);
            return 0;
        }
    }

    @Override
    public void onMessage(String sdkV) {
        // `tryRequestAd` refuses every request until this has stored a version string.
        this.sdkVersion = sdkV;
    }

    @Override
    @Deprecated
    public int checkAdCode(AdModel ad) {
        // Always answers 2, whatever the ad is.
        return 2;
    }

    @Override
    public int showAd(final Context context, final AdModel ad, final Map<String, Object> map) {
        // `onDispatch` runs before the match check, so it also runs for ads that end up rejected
        // with 6.
        onDispatch(ad);
        if (!matchesEvent(ad)) {
            return 6;
        }
        LogUtils.debug(StringHelper.getString(""),
                new StringBuilder(StringHelper.getString("")).append(ad.getRequestId()).toString());
        // The link comes from the map, or is empty when the map is null. A non-`String` value
        // under that key would fail the cast.
        final String link = map != null ? (String) map.get(StringHelper.getString("")) : "";
        final int entry = ad.getAdType();
        // In this class `isReady` returns false, so this path ends the call with 1 unless a
        // subclass overrides it. Type 7 records reason 1 and other types record reason 2.
        if (!isReady()) {
            recordEvent(ad, link, entry, 1, entry == 7 ? 1 : 2);
            return 1;
        }
        ad.getDescription();
        if (resultCallback != null) {
            cachedUrl = link;
            // `loaded` makes sure that, of the request callback, the timeout and the lifecycle
            // events, only the first to arrive dispatches. Later arrivals do nothing.
            final AtomicBoolean loaded = new AtomicBoolean(false);
            final long start = System.currentTimeMillis();
            final Callback2 callback = new Callback2() {
                @Override
                public void onResult(boolean success) {
                    boolean canceled = true;
                    if (loaded.compareAndSet(false, true)) {
                        // This callback passes the current `cachedUrl` field, which a later
                        // `showAd` may have replaced, while the timeout and lifecycle paths use
                        // the link captured here. Stats are reported on every call, with
                        // `canceled` true when another path already dispatched.
                        invokeDispatch(LiveAdController.this, context, ad, entry, cachedUrl, map);
                        canceled = false;
                    }
                    long duration = System.currentTimeMillis() - start;
                    AdStatsReporter.getInstance().report(ad, duration, success, canceled);
                }
            };
            // Type 2 never starts a request. When no request starts, dispatch happens
            // synchronously and its packed result is returned.
            boolean requested = getType() == 2
                    ? false : tryRequestAd(ad, callback, true);
            if (!requested) {
                return dispatchAd(context, ad, entry, link, map);
            } else {
                CacheRecord record = ad.getCacheRecord();
                if (record != null) {
                    // 超时后直接分发
                    final long expireValue = record.getTimestamp();
                    // The record timestamp is used as a delay in milliseconds. A non-positive
                    // value schedules no timeout, leaving the callback and lifecycle paths as the
                    // only triggers.
                    if (expireValue > 0) {
                        ThreadUtils.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (loaded.compareAndSet(false, true)) {
                                    invokeDispatch(LiveAdController.this, context, ad, entry, link, map);
                                }
                            }
                        }, expireValue);
                    }
                    // 生命周期回调触发时分发
                    if (record.getLimit() == 1 && SdkSettings2.getInstance().getLifecycleTracker() != null) {
                        LifecycleTracker tracker = new LifecycleTracker();
                        tracker.register(new LifecycleTracker.LifecycleCallback() {
                            @Override
                            public void onForeground() {
                                if (loaded.compareAndSet(false, true)) {
                                    invokeDispatch(LiveAdController.this, context, ad, entry, link, map);
                                }
                            }

                            @Override
                            public void onEvent(String event) {
                                if (loaded.compareAndSet(false, true)) {
                                    invokeDispatch(LiveAdController.this, context, ad, entry, link, map);
                                }
                            }

                            @Override
                            public void onVisibilityChanged(boolean visible) {
                            }
                        });
                    }
                }
                // 0 means dispatch is pending on one of the deferred triggers.
                return 0;
            }
        } else {
            return 4;
        }

    }

    @Override
    public int notifyResult(LiveCallback callback, boolean success) {
        // Returns 12 without a callback, 11 when not ready, and otherwise 1 after sending code 7
        // with context, callback and flag as the argument array. `tryRequestAd` counts only 1 as a
        // started request.
        if (resultCallback != null) {
            if (isReady()) {
                Map<String, Object> params = new HashMap<>();
                params.put(StringHelper.getString(""), StringHelper.getString(""));
                Object[] result;
                result = new Object[]{SdkContext.getContext(), callback, success};
                params.put(StringHelper.getString(""), result);
                Object invoke = resultCallback.apply(EventMessage.obtain()
                        .setCode(7)
                        .setReturnType(Void.class)
                        .setParam(0, params)
                        .build());
                LogUtils.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString(""))
                        .append(invoke)
                        .append(StringHelper.getString(""))
                        .append(success)
                        .toString());
            } else {
                return 11;
            }
        } else {
            return 12;
        }
        return 1;
    }

    @Override
    public int handleInvalid(AdModel ad, AdShowListener listener, String link) {
        return -1;
    }

    @Override
    public int canOpenScheme(String link) {
        // Results: 10 for an empty link or a negative host answer, 12 without a callback, 11 when
        // not ready, 13 without an SDK context, 14 when the host call throws, and 1 when the host
        // confirms.
        if (TextUtils.isEmpty(link)) {
            return 10;
        }
        if (resultCallback != null) {
            if (isReady()) {
                Object host = SdkContext.getContext();
                if (host == null) {
                    return 13;
                }
                ParamsBuilder builder = new ParamsBuilder()
                        .add(StringHelper.getString(""), host)
                        .add(StringHelper.getString(""), link);
                try {
                    Object result = resultCallback.apply(EventMessage.obtain()
                            .setCode(8)
                            .setReturnType(Boolean.class)
                            .setParam(0, builder)
                            .build());
                    boolean ready = result != null ? (boolean) result : false;
                    if (ready) {
                        return 1;
                    } else {
                        return 10;
                    }
                } catch (Exception e) {
                    return 14;
                }
            } else {
                return 11;
            }
        } else {
            return 12;
        }
    }

    @Override
    public void onProgress(String link, AdModel ad, long time) {
        LiveMetricsHelper.reportLiveClick(link, ad, time);
    }

    @Override
    public void notifyPlayState(String state, boolean startPlay) {
        // The field is read once into a local, so a concurrent `setCallback` cannot change what is
        // checked and what is called.
        Function<SparseArray<Object>, Object> callback = resultCallback;
        if (callback == null) {
            return;
        }
        if (!isReady()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(StringHelper.getString(""), state);
        // Uses the same code 7 map shape as `notifyResult`: a key and an argument array.
        Object[] args = new Object[]{startPlay};
        params.put(StringHelper.getString(""), args);
        callback.apply(EventMessage.obtain()
                .setCode(7)
                .setReturnType(Void.class)
                .setParam(0, params)
                .build());
    }

    @Override
    public void setCallback(Function<SparseArray<Object>, Object> callback) {
        super.setCallback(callback);
    }


    @Override
    public boolean isAdValid(AdModel ad) {
        // Validity is exactly the event match that `showAd` checks before anything else.
        return matchesEvent(ad);
    }

    public boolean tryRequestAd(AdModel ad, final Callback2 callback, boolean fetch) {
        // Requests are refused without a stored version, without a cache record, or with record
        // status 0. Those are the statuses for which `buildBundle` derives the cache area itself.
        if (sdkVersion == null) {
            return false;
        }
        CacheRecord record = ad.getCacheRecord();
        if (record == null) {
            return false;
        }
        if (record.getStatus() == 0) {
            return false;
        }
        try {
            // The version has the characters matched by the pattern removed and is then parsed as
            // an integer. Values below 211413 are refused, but a version that fails to parse is
            // not refused.
            String v = sdkVersion.replaceAll(StringHelper.getString(""), "");
            int vv = Integer.parseInt(v);
            if (vv < 211413) {
                return false;
            }
        } catch (Exception e) {
        }
        int source = record.getSource();
        // With `fetch` true only source 3 qualifies; otherwise any positive source does. `showAd`
        // always passes true, so there only source 3 proceeds.
        boolean valid = fetch ? source == 3 : source > 0;
        if (valid) {
            adRef = new SoftReference<>(ad);
            // `adRef` is cached before the request. The host's reply map is read for a string
            // code, and only "1" counts as success. The `Callback2` is called in every case, with
            // false for missing, non-string or unparsable codes.
            boolean success = notifyResult(new LiveCallback() {
                @Override
                public void onResult(Object result) {
                    boolean value = false;
                    if (result instanceof Map) {
                        Map<String, Object> map = (Map<String, Object>) result;
                        if (map.containsKey(StringHelper.getString(""))) {
                            Object codeValue = map.get(StringHelper.getString(""));
                            if (codeValue instanceof String) {
                                try {
                                    int code = Integer.parseInt((String) codeValue);
                                    value = code == 1;
                                    LogUtils.debug(StringHelper.getString(""),
                                            StringHelper.getString("").concat(String.valueOf(code)));
                                } catch (NumberFormatException e) {
                                }
                            }
                        }
                    }
                    callback.onResult(value);
                }
            }, source == 3) == 1;
            // Only a `notifyResult` result of 1 counts as started. Every other code leaves the
            // caller to dispatch at once.
            if (success) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getSdkVersion() {
        return sdkVersion;
    }

    public interface Callback2 {
        void onResult(boolean success);
    }


    @Override
    public int checkShowConditions(Context context, AdModel ad, Map<String, Object> map) {
        // A time value is read from the map before any other check. A non-`Long` value is ignored
        // and leaves 0.
        long timeValue = 0;
        try {
            if (map != null) {
                Object obj = map.get(StringHelper.getString(""));
                if (obj instanceof Long) {
                    timeValue = (long) obj;
                }
            }
        } catch (Exception e) {
            LogUtils.warnMessage(StringHelper.getString(""), e.toString());
        }
        // Checks run in a fixed order, and the first failure decides the code: null context or ad
        // gives 5, a non-`Activity` gives 7, a disabled action config gives 5, a negative time
        // gives 8, and config type 1 gives 9. Only after all of them does `showAd` run.
        if (context == null || ad == null) {
            return 5;
        }
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            return 7;
        }
        if (!ActionConfig.isEnabled(ad)) {
            return 5;
        }
        if (timeValue < 0) {
            return 8;
        }
        if (ActionConfig.getType(ad) == 1) {
            return 9;
        }
        return showAd(context, ad, map);
    }

    @Override
    public boolean isReady() {
        // Every readiness check in this class therefore fails, giving `showAd` 1, `notifyResult`
        // 11 and `canOpenScheme` 11, unless a subclass overrides this.
        return false;
    }

}
