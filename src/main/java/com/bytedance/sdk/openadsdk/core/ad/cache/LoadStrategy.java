/*
 * Decides from an ad's config JSON whether a server check is needed, sends a signed request when
 * it is, and turns the reply or a timeout into one listener callback. start stores the ad and
 * listener, then decide picks a status code and either finishes at once or calls requestByPolicy
 * with policy 1, 2 or 3, which may arm timeoutTask on the shared handler before sending. The
 * loading and timedOut flags link the two paths: the timeout task does nothing once loading is
 * set, and handleResponse returns once timedOut is set. Each finish method writes status and
 * resultCode onto the ad, notifies the listener, reports timings and then calls cancel.
 */
package com.bytedance.sdk.openadsdk.core.ad.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.FileHashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 广告加载策略，封装具体请求、超时、解析流程
 */
public class LoadStrategy {
    /**
     * Set to true by handleResponse as soon as a reply gets past the timedOut check; timeoutTask
     * reads it and does nothing once it is set.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Set only by timeoutTask; once true, handleResponse returns at its first line, so a reply
     * arriving after the timeout reaches no listener.
     */
    public final AtomicBoolean timedOut = new AtomicBoolean(false);

    public int slotType;
    public AdModel ad;
    public String failReason;

    /**
     * Decision code from decide: -1 no config, 0 rules flag off, 1 ad already has extra JSON, 2 to
     * 7 the timeout, TTL and preload combinations. applyResult copies it onto the ad, and
     * reportTiming skips reporting when it is 0.
     */
    public int status = -1;
    /**
     * Outcome code, -1 until a finish method sets it; 100000 is success, 100001 to 100007 are the
     * failure codes set in decide, handleResponse and timeoutTask, or the raw callback status when
     * handleResponse takes its last branch.
     */
    public long resultCode = -1L;

    /**
     * Caller-supplied through setStartTime and setEndTime; reportTiming takes differences between
     * these and responseTime and reports -1 for any difference that comes out negative.
     */
    public long startTime = -1L;
    public long endTime = -1L;
    public long responseTime = -1L;

    public LoadStrategyListener listener;

    /**
     * Posted by requestByPolicy when the config gives a positive timeout. If no reply has been
     * accepted, it marks timedOut and finishes with 100003. cancel removes it from the handler, so
     * a pending run is dropped once any finish path has run.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (getLoading(LoadStrategy.this).get()) { // 已收到响应，忽略超时
                return;
            }
            getTimedOut(LoadStrategy.this).set(true);
            finishTimeout(LoadStrategy.this, 100003L);
        }
    };

    public LoadStrategy(int slotType) {
        this.slotType = slotType;
    }

    /**
     * 启动加载策略
     *
     * @param ad       待加载的广告
     * @param listener 加载结果监听
     * @return 当前策略状态码
     */
    public long start(AdModel ad, LoadStrategyListener listener) {
        this.listener = listener;
        this.ad = ad;
        decide(ad, listener);
        return status;
    }

    /**
     * 取消策略并清理回调
     */
    public void cancel() {
        // Each finish method calls this last, after notifying, so after one outcome the listener
        // is dropped and any later finish, such as a reply after the timeout, notifies nobody.
        listener = null;
        ThreadUtils.getHandler().removeCallbacks(timeoutTask);
    }

    /**
     * Checks in order: config present, rules flag non-zero, no extra JSON, then the timeout and
     * preload flags and the TTL test. Example: rules 1, timeout 0, preload 1 gives status 3 and a
     * policy-1 request; rules 1, timeout 2000, expiry 0, preload 0 gives withinTtl false, status 5
     * and a policy-2 request.
     */
    private void decide(AdModel ad, LoadStrategyListener listener) {
        JSONObject config = ad.getConfigJson();
        if (config == null) {
            setStatus(-1);
            finishEmpty();
            return;
        }
        // Each flag defaults to 0 when missing, so a config without the rules flag takes the
        // status-0 path and finishes without a request.
        int rules = config.optInt(StringHelper.getString(""), 0);
        int timeout = config.optInt(StringHelper.getString(""), 0);
        boolean preloadEnabled = config.optInt(StringHelper.getString(""), 0) == 1;
        if (rules == 0) {
            setStatus(0);
            finishEmpty();
            return;
        }
        // An ad that already carries extra JSON needs no lookup and finishes with status 1 through
        // onReady.
        if (!TextUtils.isEmpty(ad.getExtraJson())) {
            setStatus(1);
            finishEmpty();
            return;
        }
        if (timeout == 0) {
            if (preloadEnabled) {
                setStatus(3);
                requestPreload(ad, listener);
                return;
            }
            setStatus(2);
            finishWithCode(100002L);
            return;
        }
        // Compares expireSeconds with the absolute gap between now in seconds and the value from
        // AppEnvUtils.getAdScore; e.g. score 1000, now 1300, expireSeconds 600 gives delta 300 and
        // withinTtl true. With expireSeconds 0 or below, withinTtl stays false.
        long expireSeconds = config.optLong(StringHelper.getString(""), 0);
        boolean withinTtl = false;
        if (expireSeconds > 0) {
            double scoreTime = AppEnvUtils.getAdScore(ad);
            // The long division happens before widening to double, so now holds whole seconds.
            double now = System.currentTimeMillis() / 1000;
            double delta = Math.abs(now - scoreTime);
            withinTtl = delta <= expireSeconds;
        }
        if (withinTtl) {
            if (!preloadEnabled) {
                setStatus(4);
                finishWithCode(100002L);
                return;
            }
            setStatus(6);
            requestPreload(ad, listener);
            return;
        }
        if (!preloadEnabled) {
            setStatus(5);
            requestWithRetry(ad, listener);
            return;
        }
        setStatus(7);
        requestFallback(ad, listener);
    }

    private void requestPreload(AdModel ad, LoadStrategyListener listener) {
        requestByPolicy(1, ad, listener);
    }

    private void setStatus(int status) {
        this.status = status;
    }

    private void applyResult() {
        AdModel ad = this.ad;
        if (ad != null) {
            ad.setStatusCode((long) status);
            ad.setFailCode(resultCode);
        }
    }

    /**
     * Used when no request is made; resultCode is left as it is (-1 on a fresh instance) and the
     * listener gets onReady.
     */
    private void finishEmpty() {
        applyResult();
        AdModel ad = this.ad;
        LoadStrategyListener l = listener;
        if (l != null) {
            l.onReady();
        }
        reportTiming(ad);
        cancel();
    }

    private void requestFallback(AdModel ad, LoadStrategyListener listener) {
        requestByPolicy(3, ad, listener);
    }

    private void requestWithRetry(AdModel ad, LoadStrategyListener listener) {
        requestByPolicy(2, ad, listener);
    }

    /**
     * The policy number goes into the request body and later decides in handleResponse whether a
     * positive entry must also carry a cache URL and extra JSON, which only policies 2 and 3
     * require.
     */
    private void requestByPolicy(int status, AdModel ad, LoadStrategyListener listener) {
        JSONObject config = ad.getConfigJson();
        // Reads its own timeout value from the config; when positive, timeoutTask is posted with
        // that delay in milliseconds before the request is sent, so a slow reply loses to it.
        long timeout = config == null ? 0L : config.optLong(StringHelper.getString(""), 0);
        if (timeout > 0L) { // 设置了等待时间，启动定时任务进行超时控制
            ThreadUtils.getHandler().postDelayed(timeoutTask, timeout);
        }
        JSONObject report = buildReportBody(status, ad);

        SdkContext.getRequestClient().sendRequest(report, new ResponseCallback<ServerResponse>() {
            @Override
            public void onResponse(ServerResponse serverResponse2, long status2, long time) {
                try {
                    // An exception while handling the reply, such as a JSONException from the
                    // extra JSON, is only logged; the listener is not called on this path, so only
                    // timeoutTask, if armed, can still finish.
                    dispatchResponse(LoadStrategy.this, status, ad, serverResponse2, status2);
                } catch (Exception e) {
                    LogUtils.logError(e);
                    e.getMessage();
                }
            }
        });
    }

    /**
     * status is the policy number and status2 the status passed to the callback. A non-null reply
     * whose isSuccess is false needs status2 20000, an entry found under buildKey(ad key, slot
     * tag) and the flag field; any other reply finishes with success false and status2 as the
     * code. Example: status2 20000, entry with flag true, policy 1 gives onResult(true, 100000).
     */
    private void handleResponse(int status, AdModel ad, ServerResponse serverResponse, long status2) throws JSONException {
        if (timedOut.get()) { // 已经超时，忽略结果
            return;
        }
        // From here a timeoutTask that runs does nothing.
        loading.set(true);
        if (serverResponse != null && !serverResponse.isSuccess()) {
            if (status2 != 20000L) {
                finishWithCode(100001L);
                return;
            }
            // buildKey gives null when the ad key or slot tag is empty, which ends with 100004
            // like a missing entry.
            String key = ServerResponse.buildKey(ad.getKey(), ad.getSlotTag());
            JSONObject result = TextUtils.isEmpty(key) ? null : serverResponse.responses.get(key);
            if (result == null) {
                finishWithCode(100004L);
                return;
            }
            if (!result.has(StringHelper.getString(""))) {
                finishWithCode(100005L);
                return;
            }
            if (result.optBoolean(StringHelper.getString(""))) {
                // Missing cache URL or extra JSON gives 100006 and leaves the ad unchanged; policy
                // 1 skips this check.
                if (status == 2 || status == 3) {
                    String cacheUrl = result.optString(StringHelper.getString(""));
                    String extraJson = result.optString(StringHelper.getString(""));
                    if (TextUtils.isEmpty(cacheUrl) || TextUtils.isEmpty(extraJson)) {
                        finishWithCode(100006L);
                        return;
                    }
                    ad.setCachedUrl(cacheUrl);
                    // jsonToMap writes into the ad's current extra map, so keys absent from the
                    // reply stay and matching keys are overwritten.
                    ad.setExtraMap(jsonToMap(new JSONObject(extraJson), ad.getExtraMap()));
                }
                finishWithResult(true, 100000L);
            } else {
                // reportTiming later sends this text as failReason.
                failReason = result.optString(StringHelper.getString(""));
                finishWithResult(false, 100007L);
            }
        } else {
            finishWithResult(false, status2);
        }
    }

    /**
     * The only path that calls onResult; resultCode is set before applyResult so the ad receives
     * it.
     */
    private void finishWithResult(boolean success, long resultCode) {
        this.resultCode = resultCode;
        applyResult();
        AdModel ad = this.ad;
        LoadStrategyListener l = listener;
        if (l != null) {
            l.onResult(success, resultCode);
        }
        reportTiming(ad);
        cancel();
    }

    /**
     * Every code passed here (100001 to 100006, including 100003 from timeoutTask) reaches the
     * listener through onTimeout rather than onResult.
     */
    private void finishWithCode(long errorCode) {
        this.resultCode = errorCode;
        applyResult();
        AdModel ad = this.ad;
        LoadStrategyListener l = listener;
        if (l != null) {
            l.onTimeout();
        }
        reportTiming(ad);
        cancel();
    }

    private void finishTimeout(long timeout) {
        finishWithCode(timeout);
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    private void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * Stamps responseTime, then reports local (end minus start), request (response minus end) and
     * total (response minus start) durations, each -1 when negative; e.g. start 1000, end 1200,
     * finish at 1500 gives 200, 300 and 500. Status, resultCode, failReason and a config value (-1
     * without config) follow. Exceptions are swallowed so reporting cannot stop a finish path.
     */
    private void reportTiming(AdModel ad) {
        setResponseTime(System.currentTimeMillis());
        if (status == 0) { // 策略未启用，不上报
            return;
        }
        JSONObject dimentions = new JSONObject();
        try {
            String slotKey = AppEnvUtils.getSkuCodeName(slotType);
            long localTangentTimeLen = endTime - startTime;
            localTangentTimeLen = localTangentTimeLen < 0 ? -1 : endTime - startTime;
            dimentions.put( StringHelper.getString(""), localTangentTimeLen
            );
            long requestCostLen = responseTime - endTime;
            requestCostLen = requestCostLen < 0 ? -1 : responseTime - endTime;
            dimentions.put( StringHelper.getString(""), requestCostLen
            );

            long serverTangentTimeLen = responseTime - startTime;
            serverTangentTimeLen = serverTangentTimeLen < 0 ? -1 : responseTime - startTime;
            dimentions.put( StringHelper.getString(""), serverTangentTimeLen
            );

            dimentions.put( StringHelper.getString(""), status
            );

            dimentions.put( StringHelper.getString(""), resultCode
            );

            dimentions.put( StringHelper.getString(""), failReason
            );
            if (ad != null) {
                dimentions.put( StringHelper.getString(""), ad.getConfigJson() != null ?
                        ad.getConfigJson().optLong(StringHelper.getString(""), 0) : -1
                );
            }
            EventLogger.reportJsonEvent2(ad, slotKey, dimentions);
        } catch (Exception ignored) {
        }
    }

    /**
     * Wraps one item from buildReportItem in an array and adds the policy number; on JSONException
     * the partly filled object is still returned and sent.
     */
    private JSONObject buildReportBody(int status, AdModel ad) {
        JSONObject report = new JSONObject();
        JSONArray data = new JSONArray();
        try {
            data.put(buildReportItem(ad, status));
            report.put(StringHelper.getString(""), data);
            report.put(StringHelper.getString(""), status);
        } catch (JSONException e) {
            e.getMessage();
        }
        return report;
    }

    /**
     * The extra map becomes a JSON string, left empty when the map is null or empty; any exception
     * returns the object with whatever fields were already written.
     */
    private JSONObject buildReportItem(AdModel ad, int status) {
        JSONObject result = new JSONObject();
        try {
            String key = ad.getKey();
            String value = ad.getValue();
            Map<String, Object> params = ad.getExtraMap();
            String extra = "";
            if (params != null) {
                JSONObject extraObject = new JSONObject();
                Set<Map.Entry<String, Object>> paramSet = params.entrySet();
                if (!paramSet.isEmpty()) {
                    for (Map.Entry<String, Object> item : paramSet) {
                        extraObject.put(item.getKey(), item.getValue());
                    }
                }
                if (extraObject.length() > 0) {
                    extra = extraObject.toString();
                }
            }
            fillReport(key, value, extra, ad.getSlotTag(), status, result);
        } catch (Exception ignored) {

        }
        return result;
    }

    private void fillReport(String key, String value, String extra, String slotTag, int status, JSONObject report) throws JSONException {
        // The sign is the uppercased hash of fixed separators joined with key, timestamp in
        // seconds, value, extra and slot tag; the same timestamp is put into the report, so the
        // signed string matches the sent fields, and any change to their order alters the sign.
        int unixTime = (int) (System.currentTimeMillis() / 1000);
        String str = StringHelper.getString("") + key + StringHelper.getString("") + unixTime + StringHelper.getString("") + value + StringHelper.getString("") + extra + StringHelper.getString("") + slotTag;
        String sign = FileHashUtils.hash(str).toUpperCase();

        report.put( StringHelper.getString(""), key
        );
        report.put( StringHelper.getString(""), unixTime
        );
        report.put( StringHelper.getString(""), value
        );
        report.put( StringHelper.getString(""), extra
        );
        report.put( StringHelper.getString(""), slotTag
        );
        report.put( StringHelper.getString(""), sign
        );
    }

    /**
     * A non-null base is mutated and returned; null JSON returns base unchanged (possibly null)
     * and empty keys are skipped.
     */
    public static Map<String, Object> jsonToMap(JSONObject jsonObject, Map<String, Object> base) {
        if (jsonObject == null) {
            return base;
        }
        if (base == null) {
            base = new HashMap<>();
        }
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            base.put(key, jsonObject.opt(key));
        }
        return base;
    }

    /**
     * Static bridges let the anonymous Runnable and response callback reach the private members.
     */
    public static void dispatchResponse(LoadStrategy loadStrategy, int status, AdModel ad, ServerResponse serverResponse2, long status2) throws JSONException {
        loadStrategy.handleResponse(status, ad, serverResponse2, status2);
    }

    public static void finishTimeout(LoadStrategy loadStrategy, long timeout) {
        loadStrategy.finishTimeout(timeout);
    }

    public static AtomicBoolean getLoading(LoadStrategy loadStrategy) {
        return loadStrategy.loading;
    }

    public static AtomicBoolean getTimedOut(LoadStrategy loadStrategy) {
        return loadStrategy.timedOut;
    }
}
