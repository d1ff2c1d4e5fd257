/*
 * Answers live-room queries and launch requests for an ad by sending EventMessage requests through
 * the inherited resultCallback and turning whatever object comes back into an int, String or
 * boolean, with a default when the reply is missing, of the wrong type, or throws. Each query
 * method sends a type-3 message with a sub-code in slot 0, and some add a Bundle in slot 1.
 * openLive checks isLiveStarted, asks the callback with a URL built by buildUrl and buildParams,
 * may open the link with LiveOpener, and then records the outcome with recordEvent. onProgress
 * posts sendEvent to MainThreadExecutor, which reuses buildParams to build a JSON tag and sends it
 * as a type-4 message.
 */
package com.bytedance.sdk.openadsdk.core.live.ad;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.config.TypeHolder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.live.UriUtils;
import com.bytedance.sdk.openadsdk.core.live.bridge.LiveCallback;
import com.bytedance.sdk.openadsdk.core.live.open.LiveOpener;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;
import com.bytedance.sdk.openadsdk.message.EventMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * Live room handler that forwards its requests to the live plugin through {@code resultCallback}.
 */
public class LiveBridge extends LiveHandler {

    /**
     * Reports ready even when resultCallback is null, unlike canLaunch.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Launching needs both a matching event and a callback to forward to.
     */
    @Override
    public boolean canLaunch(AdModel ad) {
        return matchesEvent(ad) && resultCallback != null;
    }

    @Override
    public int getAvailability() {
        boolean available = false;
        // Without a callback, on any throwable, or on a non-Boolean reply, available stays false
        // and the result is 1. A Boolean true reply gives 2.
        if (resultCallback != null) {
            try {
                Object availability = resultCallback.apply(EventMessage.builder().setType(3).setResultClass(Object.class).put(0, Integer.valueOf(3)).build());
                if (availability instanceof Boolean) {
                    available = (boolean) availability;
                }
            } catch (Throwable e) {
                LogUtils.error(StringHelper.getString(""), e);
            }
        }
        return available ? 2 : 1;
    }

    @Override
    public int getState() {
        // The state stays 0 when there is no callback, when the call throws, or when the reply is
        // not an Integer. isLiveStarted treats only 2 as started.
        int state = 0;
        if (resultCallback != null) {
            try {
                Object stateObj = resultCallback.apply(EventMessage.builder().setType(3).setResultClass(Object.class).put(0, Integer.valueOf(1)).build());
                if (stateObj instanceof Integer) {
                    state = (int) stateObj;
                }
            } catch (Throwable e) {
                LogUtils.error(StringHelper.getString(""), e);
            }
        }
        return state;
    }

    @Override
    public int queryLiveState(AdModel ad) {
        int state = 0;
        if (resultCallback != null) {
            long duration = getDurationMs(ad);
            // A zero duration returns 1 without asking the plugin. This shortcut applies only when
            // a callback exists, since without one the method returns 0.
            if (duration == 0) {
                return 1;
            }
            try {
                Bundle bundle = new Bundle();
                // The ad's duration travels to the plugin inside a Bundle in slot 1, next to
                // sub-code 2.
                bundle.putLong(StringHelper.getString(""), duration);
                Object stateObj = resultCallback.apply(EventMessage.builder().setType(3).setResultClass(Object.class).put(0, Integer.valueOf(2)).put(1, bundle).build());
                if (stateObj instanceof Integer) {
                    state = (int) stateObj;
                }
            } catch (Throwable e) {
                LogUtils.error(StringHelper.getString(""), e);
            }
        }
        return state;
    }

    @Override
    public boolean isLiveStarted() {
        // A failed or missing callback makes getState return 0, so the live counts as not started.
        return getState() == 2;
    }

    @Override
    public int preload(Context context, AdModel ad, Map<String, Object> params) {
        // Preloading is not supported here and always reports -1.
        return -1;
    }

    @Override
    public int openLive(Context context, AdModel ad, Map<String, Object> params) {
        // These early -1 returns skip recordEvent, so no event is logged for a null context, a
        // null ad, or a non-matching ad.
        if (context == null || ad == null) {
            return -1;
        }
        if (!matchesEvent(ad)) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            return -1;
        }
        // With null params the tag is empty. With params that lack the key, it is null.
        String logTag = params != null ? (String) params.get(StringHelper.getString("")) : "";
        int adStatusCode = ad.getStatusCode();
        int ret = 1;
        int from;
        int state;
        // Not started: ret stays 1, from is 1, and state is 1 only for status code 7, otherwise 2.
        if (!isLiveStarted()) {
            from = 1;
            state = adStatusCode == 7 ? 1 : 2;
        } else {
            int openResult = 1;
            int pluginCancel;
            if (resultCallback != null) {
                openResult = 0;
                // The plugin gets the URL from buildUrl. A null reply is read as 0, and any other
                // reply is unboxed as an Integer.
                Object pluginCancelObj = resultCallback.apply(UiStringHelper.getAdLoaderForType(0, Integer.class).d(0, buildUrl(ad, params)).hc());
                if (pluginCancelObj != null) {
                    pluginCancel = (int) pluginCancelObj;
                } else {
                    pluginCancel = 0;
                }
                if (pluginCancel == 0) {
                    // The link is opened only for target type 0 and only when checkOpenCondition
                    // returns 0. For other types openResult stays 0 without opening anything.
                    if (isTargetType(ad, 0)) {
                        openResult = this.checkOpenCondition(ad);
                        if (openResult == 0) {
                            try {
                                new LiveOpener().setLogTag(logTag).openLink(context, ad);
                            } catch (Exception e) {
                                LogUtils.printStackTrace(e);
                                // A failure inside LiveOpener is reported as state 3 but does not
                                // change ret.
                                openResult = 3;
                            }
                        }
                    }
                } else {
                    // Any nonzero plugin reply becomes state 3. For example, a reply of 5 gives
                    // ret 5 and state 3.
                    openResult = 3;
                }
                LogUtils.debug(StringHelper.getString(""), pluginCancel == 0 ? StringHelper.getString("") : (StringHelper.getString("") + pluginCancel));
            } else {
                // With no callback, ret and state are both 1.
                pluginCancel = 1;
            }
            // In the started branch, from carries the ad's status code rather than the constant 1
            // used above.
            from = adStatusCode;
            state = openResult;
            ret = pluginCancel;
        }
        // Both branches reach this call, so every launch past the early checks is recorded.
        recordEvent(ad, logTag, adStatusCode, from, state);
        return ret;
    }

    @Override
    public String getRoomId() {
        // Stays null unless the plugin replies with a String.
        String roomId = null;
        if (resultCallback != null) {
            try {
                Object roomIdObj = resultCallback.apply(EventMessage.builder().setType(3).setResultClass(Object.class).put(0, Integer.valueOf(4)).build());
                if (roomIdObj instanceof String) {
                    roomId = (String) roomIdObj;
                }
            } catch (Throwable e) {
                LogUtils.error(StringHelper.getString(""), e);
            }
        }
        return roomId;
    }

    @Override
    public int notifyResult(LiveCallback callback, boolean isFinish) {
        return 0;
    }

    @Override
    public int handleInvalid(AdModel ad, AdShowListener listener, String url) {
        // A null ad, an empty room id, or a missing callback each give -1 before anything is sent.
        if (ad == null) {
            return -1;
        }
        if (TextUtils.isEmpty(ad.getRoomId())) {
            return -1;
        }
        if (resultCallback == null) {
            return -1;
        }
        int enable = -1;
        try {
            Bundle extra = new Bundle();
            extra.putString(StringHelper.getString(""), ad.getRoomId());
            Object adStateObj = resultCallback.apply(EventMessage.builder().setType(3).setResultClass(Object.class).put(0, Integer.valueOf(5)).put(1, extra).build());
            // A null reply maps to 4. A non-Integer reply or a throwable leaves -1.
            if (adStateObj == null) {
                enable = 4;
            } else if (adStateObj instanceof Integer) {
                enable = (int) adStateObj;
            }
        } catch (Throwable ignore) {
        }
        return enable;
    }

    /**
     * Appends every buildParams entry as a query parameter to a fixed base URI. A null ad, or any
     * throwable while parsing or appending, yields an empty string.
     */
    private String buildUrl(AdModel ad, Map<String, Object> params) {
        if (ad == null) {
            return "";
        }
        Map<String, String> datas = buildParams(ad, params);
        String ret = StringHelper.getString("");
        try {
            Uri uri = UriUtils.appendParams(Uri.parse(ret), datas);
            LogUtils.debug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(uri.toString()).toString());
            return uri.toString();
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
            LogUtils.warn(StringHelper.getString(""), StringHelper.getString(""));
            return "";
        }
    }

    @Override
    public void setListener(TypeHolder params) {
    }

    /**
     * Always returns a non-null map, which is empty for a null ad. Callers read fixed keys from
     * it, so keys left out by missing data come back as null.
     */
    public Map<String, String> buildParams(AdModel ad, Map<String, Object> extra) {
        Map<String, String> ret = new HashMap<>();
        if (ad == null) {
            return ret;
        }

        ret.put(StringHelper.getString(""), ad.getAdId());

        if (resultCallback != null) {
            // Both plugin values use the same AppEnvUtils status code. The second also passes
            // whether LiveMetricsHelper allows showing live.
            int code = AppEnvUtils.getAdStatusCode(ad);
            String roomStatus = (String) resultCallback.apply(UiStringHelper.getAdLoaderForType(1, String.class).d(0, Integer.valueOf(code)).hc());
            String expOptions = (String) resultCallback.apply(UiStringHelper.getAdLoaderForType(2, String.class).d(0, Integer.valueOf(code)).d(1, Boolean.valueOf(LiveMetricsHelper.canShowLive(ad))).hc());
            ret.put(StringHelper.getString(""), roomStatus);
            ret.put(StringHelper.getString(""), expOptions);
        }

        ret.put(UiStringHelper.putHashMapEntry("", ret,
                StringHelper.getString(""), ""), StringHelper.getString(""));
        // The ad's ext merged with the caller's extra map is added only when non-empty.
        final String ext = mergeParams(ad, ad.getExt(), extra);
        if (!TextUtils.isEmpty(ext)) {
            ret.put(StringHelper.getString(""), ext);
        }
        ExtraInfo info = ad.getExtraInfo();
        String value = null;
        // The ExtraInfo URL is parsed only when present. Any exception is caught and logged, and
        // entries already put into ret stay in the map.
        if (info != null && !TextUtils.isEmpty(info.getUrl())) {
            try {
                Uri data = Uri.parse(info.getUrl());
                JSONObject s2s = new JSONObject(data.getQueryParameter(StringHelper.getString("")));
                String s2sStr = s2s.optString(StringHelper.getString(""));
                JSONObject returnStr = new JSONObject();
                // When the nested JSON string is non-empty, it is enriched with URL query values,
                // the app id and a constant. It is then stored both directly in ret and inside
                // returnStr.
                if (!TextUtils.isEmpty(s2sStr)) {
                    JSONObject s2sInfo = new JSONObject(s2sStr);
                    s2sInfo.put(StringHelper.getString(""), s2s.optString(StringHelper.getString("")));
                    s2sInfo.put(StringHelper.getString(""), UriUtils.getQueryParameter(data, StringHelper.getString("")));
                    s2sInfo.put(StringHelper.getString(""), UriUtils.getQueryParameter(data, StringHelper.getString("")));
                    s2sInfo.put(StringHelper.getString(""), UriUtils.getQueryParameter(data, StringHelper.getString("")));
                    s2sInfo.put(StringHelper.getString(""), SdkSettings2.getInstance().getAppId());
                    s2sInfo.put(StringHelper.getString(""), StringHelper.getString(""));
                    ret.put(StringHelper.getString(""), s2sInfo.toString());
                    returnStr.put(StringHelper.getString(""), s2sInfo.toString());
                }
                String scene = s2s.optString(StringHelper.getString(""));
                // returnStr is always stored with the scene, even when the nested string was empty
                // and it holds no other field.
                returnStr.put(StringHelper.getString(""), scene);
                ret.put(StringHelper.getString(""), scene);
                ret.put(StringHelper.getString(""), returnStr.toString());
                value = UriUtils.getQueryParameter(data, StringHelper.getString(""));
                if (TextUtils.isEmpty(value)) {
                    // Falls back to a second query parameter when the first is empty. The result
                    // is stored even if it is null, which HashMap allows.
                    value = UriUtils.getQueryParameter(data, StringHelper.getString(""));
                }
                ret.put(StringHelper.getString(""), value);
                value = UriUtils.getQueryParameter(data, StringHelper.getString(""));
                // Unlike the neighbouring values, this one is stored only when non-empty.
                if (!TextUtils.isEmpty(value)) {
                    ret.put(StringHelper.getString(""), value);
                }
                value = UriUtils.getQueryParameter(data, StringHelper.getString(""));
                ret.put(StringHelper.getString(""), value);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }

        return ret;
    }

    /**
     * Does nothing without a callback. Otherwise it copies selected buildParams values and the
     * duration into the report map from LiveMetricsHelper, converts the map to a JSONObject, and
     * sends it as a type-4 message with the event name in slot 0.
     */
    private void sendEvent(final String event, final AdModel adModel, final long durar) {
        try {
            if (resultCallback == null) {
                return;
            }
            // A null extra map means only the ad's own ext goes into the merged value.
            Map<String, String> params = buildParams(adModel, null);
            Map<String, String> map = LiveMetricsHelper.buildReportParams(SdkContext.getContext());
            map.put(StringHelper.getString(""), params.get(StringHelper.getString("")));
            map.put(StringHelper.getString(""), params.get(StringHelper.getString("")));
            map.put(StringHelper.getString(""), params.get(StringHelper.getString("")));
            map.put(StringHelper.getString(""), params.get(StringHelper.getString("")));
            map.put(StringHelper.getString(""), StringHelper.getString(""));
            map.put(StringHelper.getString(""), params.get(StringHelper.getString("")));
            // The duration is sent as a decimal string, so 1500 becomes "1500".
            map.put(StringHelper.getString(""), durar + "");
            map.put(StringHelper.getString(""), StringHelper.getString(""));
            map.put(StringHelper.getString(""), params.get(StringHelper.getString("")));
            JSONObject tag = new JSONObject();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                tag.put(entry.getKey(), entry.getValue());
            }
            resultCallback.apply(EventMessage.builder().setType(4).setResultClass(Void.class).put(0, event).put(1, tag).build());
        } catch (Throwable ignore) {
            // Failures are swallowed, and they are logged only when debug logging is on.
            if (LogUtils.isDebugEnabled()) {
                LogUtils.debugError(StringHelper.getString(""), StringHelper.getString(""), ignore);
            }
        }
    }

    @Override
    public void onProgress(final String event, final AdModel adModel, final long time) {
        // The event is sent later on the main-thread executor, so onProgress returns before
        // sendEvent runs.
        MainThreadExecutor.execute(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                sendEvent(event, adModel, time);
            }
        });
    }

    @Override
    public void clear() {
    }

    @Override
    public void onWindowFocus(String from, boolean focus) {
        //do nothing
    }

    @Override
    public int getRoomStatus(String roomId) {
        int status = 0;
        // No null check is made on resultCallback here. A null callback throws inside the try, and
        // the catch leaves the status at 0.
        try {
            Bundle extra = new Bundle();
            extra.putString(StringHelper.getString(""), roomId);
            Object roomStatus = resultCallback.apply(EventMessage.builder().setType(3)
                    .setResultClass(Object.class).put(0, Integer.valueOf(6)).put(1, extra).build());
            // Only an Integer reply changes the status. Anything else returns 0.
            if (roomStatus instanceof Integer) {
                status = (int) roomStatus;
            }
        } catch (Throwable ignore) {
        }
        return status;
    }

    @Override
    public JSONObject getExtra() {
        return extraJson;
    }
}
