/*
 * Fetches the SDK's remote configuration over HTTP, applies it through a ConfigListener, and
 * retries failed fetches with a growing delay. A fetch starts from doRequest, request or
 * retryRequest and runs RetryTask on a worker thread. RetryTask calls sendRequest, which builds a
 * JSON body of app, device, adapter and stats data and enqueues it with a ResponseCallback;
 * ParseTask or FailureTask later call back into handleResponse or reportFailure. The singleton
 * shares its state across these paths: requesting marks a fetch in flight, hasCachedConfig marks
 * an applied config, and retryScheduled and retryCount drive retry messages that return through
 * handleMessage on the main-thread handler. When broadcasts are enabled, a successful fetch also
 * sends a broadcast limited to the app's package, and ConfigReceiver reloads the config when one
 * arrives from a sender with a different token.
 */
package com.bytedance.msdk.core.config;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.msdk.ads.AdReporter;
import com.bytedance.msdk.ads.ConfigReporter;
import com.bytedance.msdk.ads.report.AdapterRegistry;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.common.AdCallback;
import com.bytedance.msdk.api.common.AdRequestInfo;
import com.bytedance.msdk.config2.TaskHandle;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.base.util.SafeHandler;
import com.bytedance.msdk.util.ThreadHelper;
import com.bytedance.msdk.common.CacheStats;
import com.bytedance.msdk.common.CodecUtils;
import com.bytedance.msdk.common.FeatureFlags;
import com.bytedance.msdk.common.HashUtils;
import com.bytedance.msdk.common.LocalCache;
import com.bytedance.msdk.common.NetworkInfo;
import com.bytedance.msdk.common.NetworkUtils;
import com.bytedance.msdk.common.ThreadRunner;
import com.bytedance.msdk.common.TokenProvider;
import com.bytedance.msdk.common.config.ConfigGate;
import com.bytedance.msdk.config.HttpClientHolder;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.DeviceInfoProvider;
import com.bytedance.msdk.core.MsdkCore;
import com.bytedance.msdk.core.config2.ConfigManager;
import com.bytedance.msdk.core.tt.StatsManager;
import com.bytedance.msdk.sdkinfo.GromoreInfo;
import com.bytedance.msdk.storage.CacheDirs;
import com.bytedance.msdk.config3.AdConfigManager;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.net.cache.RequestBuilder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class ConfigRequester implements SafeHandler.Callback {
    /**
     * Single shared instance, created lazily by getInstance with double-checked locking; volatile
     * so the published object is seen fully built.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ConfigRequester instance;
    /**
     * Number of retries scheduled since the last reset; scheduleRetry uses it both as the delay
     * index and to stop after the fourth retry.
     */
    private final AtomicInteger retryCount    = new AtomicInteger(0);
    /**
     * True from the moment RetryTask starts until a response or failure is handled; doRequest
     * drops calls and request queues them while it is set. Package-private so FailureTask can
     * clear it.
     */
    final AtomicBoolean requesting            = new AtomicBoolean(false);
    /**
     * Set once handleResponse applies a full config; it suppresses further retries until isExpired
     * sees the stored time pass and clears it.
     */
    private final AtomicBoolean hasCachedConfig = new AtomicBoolean(false);
    /**
     * True while a retry message is pending, so retryRequest does not restart the sequence over
     * it.
     */
    private final AtomicBoolean retryScheduled  = new AtomicBoolean(false);
    private final Context        context;
    private final SafeHandler    handler;
    /**
     * Receives loaded configs; the constructor falls back to AdManager.getConfig() when null is
     * passed.
     */
    private final ConfigListener responseHandler;
    /**
     * A request type queued by request() while another fetch is in flight; -1 means none.
     * notifyResult replays it only for types 2 and 3.
     */
    private       int            pendingType    = -1;
    /**
     * Process-wide guard so AdReporter.reportInit runs on the first executed RetryTask only.
     */
    private static volatile boolean initialized = false;

    /**
     * Permission string built from the app's package name; the receiver requires senders to hold
     * it and sendSyncBroadcast requires receivers to hold it.
     */
    public interface ActionConstants {
        String action = CodecUtils.getPackageName() + StringHelper.getString("");
    }

    /**
     * Reads a stored timestamp, with 0 when absent so a missing value counts as expired, and
     * treats it as expired once the current time passes it. When expiry is found while a config
     * was marked applied, that flag is cleared and the retry state reset, so retries can run
     * again.
     */
    private boolean isExpired() {
        long lastRefreshTime = CacheDirs.getRewardCacheDir().getLong(StringHelper.getString(""), 0);
        if (hasCachedConfig.get() && System.currentTimeMillis() > lastRefreshTime) {
            Logger2.logInfo(StringHelper.getString(""),
                    StringHelper.getString(""));
            hasCachedConfig.set(false);
            reset();
        }
        return System.currentTimeMillis() > lastRefreshTime;
    }

    /**
     * getInstance runs this once. The handler uses the main looper, so retry messages arrive in
     * handleMessage there; a failed receiver registration is only logged and leaves broadcast sync
     * off for this process.
     */
    public ConfigRequester(ConfigListener handler) {
        responseHandler = handler == null ? AdManager.getConfig() : handler;
        context = AdManager.getContext();
        this.handler = new SafeHandler(Looper.getMainLooper(), this);
        if (MsdkCore.getInstance().isBroadcastEnabled()) {
            try {
                IntentFilter intentFilter = new IntentFilter(StringHelper.getString(""));
                context.registerReceiver(new ConfigReceiver(), intentFilter, ActionConstants.action, null);
            } catch (Throwable throwable) {
                LogUtils.logThrowable(throwable);
            }
        }
    }
    // 广播接收器
    public class ConfigReceiver extends BroadcastReceiver {
        private ConfigReceiver() {
        }

        /**
         * Acts only on intents whose int extra is 1, the value sendSyncBroadcast puts. A broadcast
         * whose token equals this receiver's own token is only logged; any other reloads the
         * config and clears AdConfigManager. Nothing happens while isBannerEnabled is true.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            if (SdkSettings2.getInstance().isBannerEnabled()) {
                return;
            }
            Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString(""));
            int code = intent.getIntExtra(StringHelper.getString(""), -1);
            if (code == 1) {
                try {
                    String token = intent.getStringExtra(StringHelper.getString(""));
                    if (TextUtils.equals(token, TokenProvider.getToken(ConfigRequester.this.context))) {
                        Logger2.logVerbose(StringHelper.getString(""),
                                StringHelper.getString(""));
                    } else if (responseHandler != null) {
                        Logger2.logVerbose(StringHelper.getString(""),
                                StringHelper.getString(""));
                        responseHandler.loadConfig(false);
                        AdConfigManager.getInstance().clear();
                        Logger2.logVerbose(StringHelper.getString(""),
                                StringHelper.getString(""));
                    }
                } catch (Throwable e) {
                    LogUtils.logThrowable(e);
                }
            }
        }
    }
    private void postCallback(AdCallback callback, AdError2 error) {
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    /**
     * Maps each key from getRequiredKeys to the JSON of the loader AdapterRegistry returns for it;
     * keys with no loader or whose put fails are left out, so the result may be empty but is never
     * null.
     */
    private JSONObject buildSdkInfo() {
        JSONObject json = new JSONObject();
        AdapterRegistry.getInstance();
        List<String> reducedMap = getRequiredKeys();

        if (reducedMap != null) {
            for (String key : reducedMap) {
                TaskHandle loader = AdapterRegistry.getInstance().getOrCreateLoader(key);
                if (loader != null) {
                    try {
                        json.put(key, loader.toJson());
                    } catch (JSONException e) {
                        LogUtils.logThrowable(e);
                    }
                }
            }
        }
        return json;
    }

    /**
     * Returns a new list of ten fixed keys on each call, so callers may change it freely.
     */
    public static List<String> getRequiredKeys() {
        List<String> reducedMap = new ArrayList<>();
        reducedMap.add(StringHelper.getString(""));
        reducedMap.add(StringHelper.getString(""));
        reducedMap.add(StringHelper.getString(""));
        reducedMap.add(StringHelper.getString(""));
        reducedMap.add(StringHelper.getString(""));
        reducedMap.add(StringHelper.getString(""));
        reducedMap.add(StringHelper.getString(""));
        reducedMap.add(StringHelper.getString(""));
        reducedMap.add(StringHelper.getString(""));
        reducedMap.add(StringHelper.getString(""));
        return reducedMap;
    }

    /**
     * Copies six fields of the app's request info; when none is set, text fields become empty
     * strings and the SDK type 0. A JSON error stops filling and returns what was put so far.
     */
    public static JSONObject buildAppInfo() {
        JSONObject jsonObject = new JSONObject();
        AdRequestInfo requestInfo = MsdkCore
                .getInstance().getRequestInfo();
        try {
            jsonObject.put(StringHelper.getString(""), requestInfo != null ? requestInfo.getAppId() : "");
            jsonObject.put(StringHelper.getString(""), requestInfo != null ? requestInfo.getAppName() : "");
            jsonObject.put(StringHelper.getString(""), requestInfo != null ? requestInfo.getAppKey() : "");
            jsonObject.put(StringHelper.getString(""), requestInfo != null ? requestInfo.getSdkType() : 0);
            jsonObject.put(StringHelper.getString(""), requestInfo != null ? requestInfo.getSdkVersion() : "");
            jsonObject.put(StringHelper.getString(""), requestInfo != null ? requestInfo.getPackageName() : "");
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
        return jsonObject;
    }
    /**
     * 发送一条广播
     */
    public static void sendSyncBroadcast() {
        // Skipped when the banner flag is on or no context is set, the same banner check the
        // receiver makes.
        if (SdkSettings2.getInstance().isBannerEnabled()) {
            return;
        }
        if (AdManager.getContext() == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            // Delivery is limited to this app's package, and sendBroadcast below also requires
            // receivers to hold ActionConstants.action.
            intent.setPackage(CodecUtils.getPackageName());
            intent.setAction(StringHelper.getString(""));
            intent.putExtra(StringHelper.getString(""), 1);

            // A receiver whose own token equals this one only logs the broadcast instead of
            // reloading.
            intent.putExtra(StringHelper.getString(""),
                    TokenProvider.getToken(AdManager.getContext()));
            AdManager.getContext().sendBroadcast(intent, ActionConstants.action);
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }
    /**
     * Worker-thread body of one fetch attempt; both places in this class that create it pass a
     * null callback.
     */
    public class RetryTask implements Runnable {
        private final AdCallback callback;
        int requestType = 1;
        public RetryTask(AdCallback mdCallback, int type) {
            callback = mdCallback;
            requestType = type;
        }

        @Override
        public void run() {
            // Without a valid context no network request is made; the listener loads its config
            // with false instead and any error is ignored.
            if (!ThreadRunner.isValid(context)) {
                try {
                    responseHandler.loadConfig(false);
                } catch (Throwable t) {
                }
                return;
            }
            // Marked before the network check so doRequest and request see the attempt as in
            // flight.
            requesting.set(true);
            boolean installed = AdManager.getConfig().canUseNetwork();
            // Runs on the first attempt in the process only; sendRequest then runs only when
            // ConfigGate does not block.
            if (!initialized) {
                initialized = true;
                AdReporter.reportInit(installed);
            }
            //检查接口拦截配置
            if (!ConfigGate.isBlocked()) {
                sendRequest(installed, callback, requestType);
            }
        }
    }
    /**
     * failure
     *
     * @param callback 回调事件
     */
    void reportFailure(AdCallback callback, int requestType, int code, String msg, boolean needsInit) {
        // A failure on a request made before the config was ready still marks it ready, and
        // sendRequest reads isReady to choose the body format.
        try {
            if (needsInit) {
                AdManager.getConfig().setReady(true);
            }
            // Records the failure with zero latency and a code-plus-message text; the retry is
            // scheduled before the listener event below is sent.
            CacheStats.record(StringHelper.getString(needsInit ? "" : ""), false,
                    0, StringHelper.getString("") + code + StringHelper.getString("") + msg);
            Logger2.logWarn(StringHelper.getString(""),
                    StringHelper.getString("") + code + StringHelper.getString("") + msg);
            AdError2 adError = new AdError2(code, msg);
            scheduleRetry(callback, adError, requestType);
            // The listener event fires only when canUseNetwork is false.
            if (!AdManager.getConfig().canUseNetwork()) {
                ConfigManager.getInstance().notifyEvent(code,
                        StringHelper.getString("") + code + StringHelper.getString("") + msg);
            }
        } catch (Throwable t) {
            LogUtils.logThrowable(t);
        }
    }
    /**
     * 重试
     *
     * @param adError
     */
    private void scheduleRetry(AdCallback callback, AdError2 adError, int requestType) {
        CacheDirs.getRewardCacheDir().remove(StringHelper.getString(""));
        postCallback(callback, adError);
        ConfigReporter.flush();
        Logger2.logWarn(StringHelper.getString(""),
                StringHelper.getString("") + hasCachedConfig.get() + StringHelper.getString("") + (this.retryCount.get() + 1));
        // Cleared before the checks below so a later doRequest or request is not blocked, even
        // when no retry follows.
        requesting.set(false);
        // With a config already applied no retry is needed, so any pending one is cancelled.
        if (hasCachedConfig.get()) {
            retryScheduled.set(false);
            handler.removeCallbacksAndMessages(null);
            return;
        }
        // retryCount runs 0 to 3 for scheduled retries; once four have been scheduled it is 4, and
        // no more are sent until reset.
        if (retryCount.get() > 3) {
            Logger2.logWarn(StringHelper.getString(""),
                    StringHelper.getString(""));
            return;
        }
        retryScheduled.set(true);
        // arg1 carries the retry index so handleMessage can spot the last retry; arg2 carries the
        // request type to repeat.
        Message retryMsg = Message.obtain();
        retryMsg.what = 1;
        retryMsg.arg1 = retryCount.get();
        retryMsg.arg2 = requestType;
        int idx = retryCount.get();
        // delay is 3^(idx + 1) seconds for the first attempts, then 120 seconds
        long delay;
        // Worked delays: index 0 gives 3 s, 1 gives 9 s, 2 gives 27 s, and index 3 gives 120 s, so
        // at most four retries run between resets.
        if (idx < 3) {
            long factor = 1L;
            for (int i = 0; i <= idx; i++) {
                factor *= 3L;
            }
            delay = factor * 1000L;
        } else {
            delay = 120_000L;
        }
        retryCount.incrementAndGet();
        // Clearing first keeps at most one retry message pending on the handler.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(retryMsg, delay);
        Logger2.logInfo(StringHelper.getString(""),
                StringHelper.getString("") + (idx + 1) + StringHelper.getString("") + delay);
    }
    /**
     * 发送请求
     *
     * @param installed 是否联网
     */
    private void sendRequest(boolean installed, AdCallback callback, int requestType) {
        // One-element arrays shared with the response path, so ParseTask, FailureTask and
        // handleResponse write status and result into the same cells.
        int[] statusCode = new int[]{0};
        int[] resultCode = new int[]{0};
        long startTime = System.currentTimeMillis();
        // Takes the stats gathered for this request type; one entry travels with the response
        // callback and the other goes into the body.
        Map<String, JSONObject> stats = StatsManager.getInstance().flushStats(requestType);
        JSONObject config = stats.get(StringHelper.getString(""));
        JSONObject metrics = stats.get(StringHelper.getString(""));
        RequestBuilder request = HttpClientHolder.getInstance().getClient().newRequest();
        request.setHeaders(DeviceInfoProvider.getDeviceInfo());
        String msdkRouterFlag = MsdkCore.getInstance().getSessionId();
        // Both params are added only when a session id is set.
        if (!TextUtils.isEmpty(msdkRouterFlag)) {
            request.addParam(StringHelper.getString(""), msdkRouterFlag);
            request.addParam(StringHelper.getString(""), StringHelper.getString(""));
        }
        request.addParam(StringHelper.getString(""), GromoreInfo.sdkVersion);
        JSONObject requestBody = null;
        try {
            // buildRequestBody catches only Exception, so an UnsatisfiedLinkError escapes it and
            // ends the attempt here with event 81017 and no request sent.
            requestBody = buildRequestBody(metrics);
        } catch (UnsatisfiedLinkError exception) {
            LogUtils.logThrowable(exception);
            ConfigManager.getInstance().notifyEvent(81017, StringHelper.getString(""));
            return;
        }
        // Before the config is ready the body goes as an encoded form field with an extra param;
        // afterwards it goes as an encoded JSON body.
        boolean needsInit = !AdManager.getConfig().isReady();
        if (needsInit) {
            request.addParam(StringHelper.getString(""), StringHelper.getString(""));
            String str = CodecUtils.encodeString(requestBody.toString());
            request.addBodyField(StringHelper.getString(""), str);
        } else {
            String normalized = encodeJson(requestBody);
            request.setBody(normalized);
        }
        // The response arrives asynchronously; ResponseCallback gets the shared cells, the start
        // time and the stats entry.
        request.enqueue(new ResponseCallback(this, resultCode, statusCode, callback, requestType,
                needsInit, startTime, installed, config));
    }

    /**
     * Returns null when CodecUtils cannot encode, and sendRequest then sets a null body.
     */
    private String encodeJson(JSONObject json) {
        JSONObject encoded = CodecUtils.encodeJson(json);
        if (encoded != null) {
            return encoded.toString();
        }
        return null;
    }

    /**
     * Assembles the body from app and SDK data, a nested device object, extra info, app info,
     * optional request extras, privacy data unless MsdkCore restricts it, network type when known,
     * adapter info, stats and the key list. Any Exception stops filling and the partly built body
     * is still returned.
     */
    private JSONObject buildRequestBody(JSONObject metrics) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringHelper.getString(""), System.currentTimeMillis());
            body.put(StringHelper.getString(""), GromoreInfo.getFormattedSdkVersion());
            body.put(StringHelper.getString(""), GromoreInfo.getSdkVersionCode());
            body.put(StringHelper.getString(""), 1);
            body.put(StringHelper.getString(""), MsdkCore.getInstance().getAppId());
            body.put(StringHelper.getString(""), CodecUtils.getPackageName());
            body.put(StringHelper.getString(""), CodecUtils.getVersionName());
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getDeviceId());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getAndroidId());
            deviceInfo.put(StringHelper.getString(""), HashUtils.hash(ThreadRunner.getAndroidId()));
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getOsVersion());
            deviceInfo.put(StringHelper.getString(""), LocalCache.getInstance().getStoredId());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getPlatform());
            deviceInfo.put(StringHelper.getString(""), MsdkCore.getInstance().getCustomDeviceId());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getModel());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getBrand());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getLanguage());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getTimezone());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getScreenWidth());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getScreenHeight());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getDensity());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getCarrier());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getConnectionType());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getRomVersion());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getCpuAbi());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getUserAgent());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getManufacturer());
            deviceInfo.put(StringHelper.getString(""), "");
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getBootTime());
            deviceInfo.put(StringHelper.getString(""), AdManager.getConfig().getSettingsVersion());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getDeviceType());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getScreenWidth());
            deviceInfo.put(StringHelper.getString(""), ThreadRunner.getUpdateTime());
            deviceInfo.put(StringHelper.getString(""), Build.VERSION.SDK_INT);
            body.put(StringHelper.getString(""), deviceInfo);
            JSONObject extraInfo = new JSONObject();
            extraInfo.put(StringHelper.getString(""), MsdkCore.getInstance().getExtraData());
            body.put(StringHelper.getString(""), extraInfo);
            body.put(StringHelper.getString(""), buildAppInfo());
            JSONObject extraParams = buildExtraParams();
            if (extraParams != null) {
                body.put(StringHelper.getString(""), extraParams);
            }
            if (!MsdkCore.getInstance().isPrivacyRestricted()) {
                body.put(StringHelper.getString(""), AdManager.getConfig().getPrivacyData());
            }
            NetworkInfo networkInfo = NetworkUtils.getNetworkInfo(context);
            if (networkInfo != null) {
                body.put(StringHelper.getString(""), networkInfo.type);
                body.put(StringHelper.getString(""), networkInfo.subType);
            }
            body.put(StringHelper.getString(""), buildSdkInfo());
            StatsManager.getInstance().putNested(body, metrics);
            StatsManager.getInstance().fillEntries(body);
            List<String> keys = MsdkCore.getInstance().getKeyList();
            // The key list is sent only when non-empty.
            if (keys != null && keys.size() > 0) {
                JSONArray keyArray = new JSONArray();
                for (String key : keys) {
                    keyArray.put(key);
                }
                body.put(StringHelper.getString(""), keyArray);
            }
            // This extra object is added only when FeatureFlags reports disabled.
            if (!FeatureFlags.isEnabled()) {
                JSONObject flagInfo = new JSONObject();
                flagInfo.put(StringHelper.getString(""), 1);
                flagInfo.put(StringHelper.getString(""), StringHelper.getString(""));
                body.put(StringHelper.getString(""), flagInfo);
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        return body;
    }
    // 处理服务端返回的配置
    void handleResponse(int resultCode[], int statusCode[],
                        HttpResponse response,
                        JSONObject responseJson,
                        String strRet,
                        int[] latencyHolder,
                        AdCallback callback, JSONObject json, int requestType,
                        boolean needsInit, long startTime) throws JSONException {
        // Latency counts from the start of sendRequest, so it includes building the body, the
        // network call and decoding.
        long latency = System.currentTimeMillis() - startTime;
        String resultKey = null, cryptKey = null, hash = null;
        // Header names are lower-cased so the lookups below ignore case; with no headers all three
        // values stay null.
        Map<String, String> headers = lowerCaseKeys(response.getHeaders());
        if (headers != null) {
            resultKey = headers.get(StringHelper.getString(""));
            cryptKey = headers.get(StringHelper.getString(""));
            hash = headers.get(StringHelper.getString(""));
        }
        // A returned key is saved only when the hash of the raw text plus both header values
        // matches the hash header; null values join the text as "null", as Java string
        // concatenation does.
        String computedHash = HashUtils.hash(strRet + resultKey + cryptKey);
        if (!TextUtils.isEmpty(computedHash) && computedHash.equalsIgnoreCase(hash)) {
            AdManager.getConfig().saveKey(resultKey);
        }
        handleDebugFlag(responseJson);
        // A missing code reads as -80000, which later leaves the HTTP code set by ParseTask in
        // resultCode.
        int code = responseJson.optInt(StringHelper.getString(""), -80_000);
        String msg = responseJson.optString(StringHelper.getString(""));
        if (code == 20_000) {
            resultCode[0] = 20_000;
        }
        // Code 30004 ends the fetch: retries stop and only the time settings are applied, while
        // hasCachedConfig stays as it was, so later failures still schedule retries.
        if (code == 30_004) {
            resultCode[0] = 30_004;
            requesting.set(false);
            retryScheduled.set(false);
            handler.removeCallbacksAndMessages(null);
            responseHandler.applyTimeConfig(responseJson);
            notifyResult(callback);
            ConfigReporter.report();
            reportTiming(needsInit, latency);
            return;
        }
        // Full success: retries are cancelled, hasCachedConfig is set, and the config is applied,
        // which stops retries until isExpired clears the flag.
        if (code == 20_000 && !TextUtils.isEmpty(responseJson.toString())) {
            statusCode[0] = 1;
            resultCode[0] = 20_000;
            String content = response.getContent();
            if (content != null) {
                // latencyHolder receives the response content length, not a time.
                latencyHolder[0] = content.length();
            }
            retryScheduled.set(false);
            handler.removeCallbacksAndMessages(null);
            hasCachedConfig.set(true);
            // The time applyConfig takes goes into the timing object that ParseTask reports.
            long updateStartTime = SystemClock.elapsedRealtime();
            responseHandler.applyConfig(responseJson, false);
            json.put(StringHelper.getString(""), SystemClock.elapsedRealtime() - updateStartTime);
            // Cleared before notifyResult so a queued request it replays is executed rather than
            // queued again.
            requesting.set(false);
            notifyResult(callback);
            ConfigReporter.report();
            // Receivers whose token differs reload their config; the check in ConfigReceiver makes
            // a matching token only log.
            if (MsdkCore.getInstance().isBroadcastEnabled()) {
                sendSyncBroadcast();
            }
            reportTiming(needsInit, latency);
        } else {
            // Any other code, or 20000 with an empty body, counts as a failure and goes to
            // reportFailure, which may schedule a retry.
            if (code != -80_000) {
                resultCode[0] = code;
            }
            // With no message, a second field of the response is used as the message.
            if (TextUtils.isEmpty(msg) && !TextUtils.isEmpty(responseJson.optString(StringHelper.getString("")))) {
                msg = responseJson.optString(StringHelper.getString(""));
            }
            reportFailure(callback, requestType, resultCode[0], msg, needsInit);
        }
    }

    /**
     * Returns null for a null or empty map; empty keys are dropped, and keys that differ only in
     * case collapse to one entry with no fixed winner.
     */
    private Map<String, String> lowerCaseKeys(Map<String, String> map) {
        if (map != null && map.size() != 0) {
            HashMap<String, String> result = new HashMap<>();
            for (String key : map.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    result.put(key.toLowerCase(), map.get(key));
                }
            }
            return result;
        }
        return null;
    }
    /**
     * A true flag in the response turns logging on; a false or missing one leaves it unchanged.
     * Errors are ignored.
     */
    private void handleDebugFlag(JSONObject json) {
        if (json == null) return;
        try {
            if (json.optBoolean(StringHelper.getString(""))) {
                Logger2.enableLogging();
            }
        } catch (Throwable t) {
            // ignore
        }

    }
    /**
     * Records a successful fetch with its latency under a name chosen by needsInit.
     */
    private void reportTiming(boolean needsInit, long latency) {
        CacheStats.record(StringHelper.getString(needsInit ? "" : ""), true,
                latency, "");
    }
    /**
     * 通知结果
     *
     * @param callback 结果监听
     */
    public void notifyResult(AdCallback callback) {
        // Only queued types 2 and 3 are replayed, and pendingType is cleared only then; the replay
        // goes through request, so it runs without an expiry check.
        if (pendingType == 2 || pendingType == 3) {
            int queued = pendingType;
            pendingType = -1;
            request(queued);
        }
        if (callback != null) {
            // The key list is read now, but the unloaded adapters are worked out on the main
            // thread when the callback runs.
            List<String> responseKeys = MsdkCore
                    .getInstance().getKeyList();
            ThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    List<String> transmitKeys = AdManager.getConfig().getUnloadedAdapters(responseKeys);
                    callback.onResult(transmitKeys);
                }
            });
        }
    }
    /**
     * get exception stack trace string
     *
     * @param e exception
     * @return string
     */
    public static String stackTraceToString(Throwable e) {
        // Returns the printed trace, or null if printing throws; both writers are closed either
        // way.
        StringBuilder builder = new StringBuilder();
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            //将出错的栈信息输出到printWriter中
            e.printStackTrace(pw);
            //将出错信息转成字符串
            builder.append(sw.toString());
        } catch (Exception ex) {
            builder = null;
        } finally {
            try {
                sw.close();
            } catch (IOException ex) {
            }
            pw.close();
        }
        if (builder != null) {
            return builder.toString();
        }
        return null;
    }

    /**
     * Copies the request's extras into JSON. Returns null when there is no request info, no extras
     * map, or a put fails; an empty map gives an empty object.
     */
    public static JSONObject buildExtraParams() {
        JSONObject extraJson = new JSONObject();
        AdRequestInfo requestInfo = MsdkCore
                .getInstance().getRequestInfo();
        if (requestInfo != null) {
            Map<String, String> extraMap = requestInfo.getExtras();
            if (extraMap != null) {
                try {
                    for (String key : extraMap.keySet()) {
                        extraJson.put(key, extraMap.get(key));
                    }
                    return extraJson;
                } catch (Exception e) {
                    LogUtils.logThrowable(e);
                    return null;
                }
            }
        }
        return null;
    }
    /**
     * Written by update and read by getStatus; volatile so a value set on one thread is seen on
     * others.
     */
    private static volatile int configStatus;

    // Whether the SDK config handed in is there (1) or not (0), for reports.
    public static void update(MsdkCore.Config config) {
        configStatus = config == null ? 0 : 1;
    }

    public static int getStatus() {
        return configStatus;
    }

    // The version of the settings the config holds.
    public static String getConfigVersion() {
        return AdManager.getConfig().getSettingsVersion();
    }

    // The config keeps no switch set for ad requests.
    public static JSONObject getSwitches() {
        return null;
    }

    // The token of this process's config broadcasts.
    public static String getConfigToken() {
        return TokenProvider.getToken(AdManager.getContext());
    }

    /**
     * Non-listener callers pass null, which the constructor replaces with AdManager.getConfig().
     */
    public static ConfigRequester getInstance(Object caller) {
        return getInstance(caller instanceof ConfigListener ? (ConfigListener) caller : null);
    }

    /**
     * Double-checked creation under the class lock; the handler matters only on the first call,
     * and later calls return the same instance.
     */
    public static ConfigRequester getInstance(ConfigListener handler) {
        if (ConfigRequester.instance == null) {
            synchronized (ConfigRequester.class) {
                if (ConfigRequester.instance == null) {
                    ConfigRequester.instance = new ConfigRequester(handler);
                }
            }
        }
        return ConfigRequester.instance;
    }
    /**
     * 请求数据
     */
    public void doRequest(int requestType) {
        ThreadRunner.getPlatform();
        try {
            // Skips when the stored time has not passed or a fetch is running; unlike request, a
            // busy call is dropped, not queued.
            if (!isExpired()) {
                Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
                return;
            }
            if (requesting.get()) {
                Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
                return;
            }
            // The attempt runs on a worker thread with no callback.
            ThreadHelper.execute(new RetryTask(null, requestType));
        } catch (Throwable throwable) {
            Logger2.logVerboseError(StringHelper.getString(""), StringHelper.getString(""), throwable);
        }
    }
    /**
     * 重置请求数据
     */
    public ConfigRequester reset() {
        // Restarts the retry count at 0 and cancels any pending retry; requesting and
        // hasCachedConfig are left as they are. Returns this for chaining.
        Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
        this.retryCount.set(0);
        this.retryScheduled.set(false);
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        return this;
    }
    /**
     * 请求数据
     */
    public void request(int requestType) {
        try {
            // While a fetch runs, the type is stored for notifyResult and overwrites any earlier
            // queued type. No expiry check is made here, unlike doRequest.
            if (requesting.get()) {
                pendingType = requestType;
                Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
                return;
            }
            ThreadHelper.execute(new RetryTask(null, requestType));
        } catch (Throwable throwable) {
            Logger2.logVerboseError(StringHelper.getString(""), StringHelper.getString(""), throwable);
        }
    }
    /**
     * 请求回调
     *
     * @param msg 消息
     */
    @Override
    public void handleMessage(Message msg) {
        // Only retry messages (what 1) posted by scheduleRetry are handled.
        if (msg.what != 1)
            return;
        int tryIndex = msg.arg1;
        int requestType = msg.arg2;
        // Index 3 is the final retry, so from here on retryRequest may start a new sequence.
        if (tryIndex == 3) {
            retryScheduled.set(false);
        }
        Logger2.logWarn(StringHelper.getString(""),
                StringHelper.getString("") + hasCachedConfig.get() + StringHelper.getString("") + (tryIndex + 1));
        try {
            // A config applied in the meantime cancels the retry; otherwise doRequest still
            // applies its expiry and in-flight checks. Errors are ignored.
            if (hasCachedConfig.get()) {
                return;
            }
            doRequest(requestType);
        } catch (Throwable e) {
        }
    }
    /**
     * Retry
     */
    public void retryRequest(int requestType) {
        // Does nothing while a retry is pending; otherwise it resets the count and fetches at
        // once, still subject to doRequest's checks.
        if (retryScheduled.get()) {
            Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }
        Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
        reset();
        doRequest(requestType);
    }
}
