/*
 * Tracks one rewarded ad load, asks a server whether the reward was granted, and hands the outcome
 * to a RewardListener. load stores the ad model and arms a timeout. checkState and deliverReward,
 * both posted to a handler, start a request on their first call or once more than 2 s have passed
 * since that call. If neither was called before the timeout, a request plus three retries are sent
 * instead. Server replies pass through handleResponse and handleRewardJson, which store
 * rewardInfo. Shared flags (cancelled, suspended, ready, rewardSent, canRetry, lastCheckTime) gate
 * every step, and the static reportErrorFor and dispatchResponse let other classes in the package,
 * such as RequestFailureTask, feed results back.
 */
package com.bytedance.msdk.core.admanager.reward;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.bytedance.msdk.api.AdInfo;
import com.bytedance.msdk.api.reward.AdStateProvider;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.common.AdStateSource;
import com.bytedance.msdk.common.CacheStats;
import com.bytedance.msdk.support.CipherUtils;
import com.bytedance.msdk.support.KeyProvider;
import com.bytedance.msdk.common.PayloadCodec;
import com.bytedance.msdk.common.ThreadRunner;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.MsdkCore;
import com.bytedance.msdk.core.UrlProvider;
import com.bytedance.msdk.core.config.AdConfig;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.config.HttpClientHolder;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.sdkinfo.GromoreInfo;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.ThreadHelper;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.network.cache.RequestBuilder;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class RewardAdLoader {
    /**
     * Delay in milliseconds before startTimeout fires its own request; read from the slot config's
     * getReserveCount in the constructor.
     */
    public int timeoutMs;
    /**
     * Set through cancel; every posted task and handleResponse return early once it is true.
     */
    public boolean cancelled = false;
    /**
     * Set through suspend; only startTimeout and RetryTask check it, so checkState and
     * deliverReward can still send requests.
     */
    public boolean suspended = false;
    /**
     * SystemClock.elapsedRealtime of the first checkState or deliverReward call; -1 means neither
     * has run yet. The timeout only sends its own request while it is still -1.
     */
    public long lastCheckTime = -1;
    /**
     * Set by deliverReward; lets handleRewardJson hand a late server result straight to the
     * listener.
     */
    public boolean ready = false;
    /**
     * Checked and set before each listener call, in deliverReward, in the fallback task and in
     * handleRewardJson.
     */
    public boolean rewardSent = false;
    /**
     * Cleared when the server answers with a result code other than 0, 20000 or 50001, which stops
     * any further request from checkState, deliverReward or RetryTask; set again on 50001.
     */
    public boolean canRetry = true;
    /**
     * Last result code and message from the server, or set locally (20000 before parsing an
     * encoded body, 1 when that parse fails); both are copied into the reward extras.
     */
    public int resultCode = -1;
    public String resultMessage = "";
    /**
     * Generated lazily by buildReportJson and then reused for every retry and both extras maps, so
     * all requests of one loader share it.
     */
    public String requestId;
    public AdSlot2 adModel;
    public AdEventCallback adSlotConfig;
    public long loadTime;
    /**
     * Read from the slot config's getRetryLimit; isRewardAd compares it against 1.
     */
    public int adMode;
    /**
     * Starts at 1 and grows by one each time a request body is built, so the server can tell
     * retries apart.
     */
    public AtomicInteger sequence = new AtomicInteger(1);
    public AdStateProvider rewardInfo;
    public RewardListener rewardListener;

    /**
     * Looks up the slot config with fixed type 7 and mediation type 101. If no config or slot
     * config exists, timeoutMs stays at the int default 0, so the 15 000 ms default below replaces
     * only a negative configured value.
     */
    public RewardAdLoader(String slotKey) {
        int type = 7;
        int mediationType = 101;
        AdConfig config = AdManager.getConfig();
        if (config != null) {
            AdSlotConfig slotConfig = config.getSlotConfig(slotKey, type, mediationType);
            if (slotConfig != null) {
                timeoutMs = slotConfig.getReserveCount();
                adMode = slotConfig.getRetryLimit();
            }
        }
        if (timeoutMs < 0) {
            timeoutMs = 15 * 1000;
        }
    }

    /**
     * loadTime is the wall-clock start later sent in each request body; the timeout is armed last,
     * after the model and config are stored, because the delayed request reads them.
     */
    public void load(AdSlot2 model, AdEventCallback configInfo) {
        loadTime = System.currentTimeMillis();
        adModel = model;
        adSlotConfig = configInfo;
        startTimeout();
    }

    /**
     * Runs on the handler so its flag reads are ordered with cancel, suspend and the other posted
     * tasks.
     */
    public void checkState() {
        ThreadHelper.postToHandler(new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    Logger2.logVerbose(StringHelper.getString(""),
                            StringHelper.getString(""));
                    return;
                }
                // A result already arrived or a reward was already handed out, so there is nothing
                // left to ask the server.
                if (rewardInfo != null || rewardSent) {
                    String tag = StringHelper.getString("");
                    StringBuilder builder = new StringBuilder(StringHelper.getString(""));
                    UiStringHelper.appendBooleanAndDecodedString(builder, rewardInfo != null, "");
                    Logger2.logVerbose(tag,
                            builder.append(rewardSent).append(StringHelper.getString("")).toString());
                    return;
                }
                if (lastCheckTime == -1) {
                    Logger2.logVerbose(StringHelper.getString(""),
                            StringHelper.getString(""));
                    lastCheckTime = SystemClock.elapsedRealtime();
                    if (canRetry) {
                        startRequest();
                    } else {
                        Logger2.logVerbose(StringHelper.getString(""),
                                StringHelper.getString(""));
                    }
                } else {
                    // lastCheckTime is not refreshed here, so once 2 s have passed since the first
                    // check every later call sends another request. Example: first check at t=10
                    // 000 ms, a second at 11 500 ms sends nothing, a third at 12 100 ms sends one.
                    long elapsed = SystemClock.elapsedRealtime() - lastCheckTime;
                    if (elapsed > 2000) {
                        Logger2.logVerbose(StringHelper.getString(""),
                                StringHelper.getString(""));
                        if (canRetry) {
                            startRequest();
                        } else {
                            Logger2.logVerbose(StringHelper.getString(""),
                                    StringHelper.getString(""));
                        }
                    }
                }
            }
        });
    }

    /**
     * Marks the moment the reward may be handed out. If a server result is already stored it is
     * delivered at once; otherwise a request may be sent as in checkState, and a 3 s fallback is
     * scheduled.
     */
    public void deliverReward() {
        ThreadHelper.postToHandler(new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    Logger2.logVerbose(StringHelper.getString(""),
                            StringHelper.getString(""));
                    return;
                }
                // Set before the checks below so that a server result arriving later is delivered
                // directly by handleRewardJson.
                ready = true;
                if (rewardInfo != null) {
                    if (rewardListener != null && !rewardSent) {
                        Logger2.logVerbose(StringHelper.getString(""),
                                StringHelper.getString(""));
                        rewardSent = true;
                        rewardListener.onRewardInfo(rewardInfo);
                    }
                    // Returning here means no fallback timer is scheduled when the verified result
                    // was already present.
                    return;
                } else if (lastCheckTime == -1) {
                    Logger2.logVerbose(StringHelper.getString(""),
                            StringHelper.getString(""));
                    lastCheckTime = SystemClock.elapsedRealtime();
                    if (canRetry) {
                        startRequest();
                    } else {
                        Logger2.logVerbose(StringHelper.getString(""),
                                StringHelper.getString(""));
                    }
                } else {
                    long elapsed = SystemClock.elapsedRealtime() - lastCheckTime;
                    if (elapsed > 2000) {
                        Logger2.logVerbose(StringHelper.getString(""),
                                StringHelper.getString(""));
                        if (canRetry) {
                            startRequest();
                        } else {
                            Logger2.logVerbose(StringHelper.getString(""),
                                    StringHelper.getString(""));
                        }
                    }
                }

                // If no server result arrived in time, hand out an unverified fallback reward
                ThreadHelper.postDelayedToHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelled) {
                            Logger2.logVerbose(StringHelper.getString(""),
                                    StringHelper.getString(""));
                            return;
                        }
                        // Example: if the server replies 1 s after deliverReward, handleRewardJson
                        // sees ready, delivers it and sets rewardSent, so this check skips the
                        // fallback 2 s later.
                        if (rewardListener != null && !rewardSent) {
                            Logger2.logVerbose(StringHelper.getString(""),
                                    StringHelper.getString(""));
                            rewardSent = true;
                            // Built only when needed; its getters read adModel, requestId,
                            // resultCode and resultMessage at call time, so the extras show the
                            // loader's state whenever the listener asks for them.
                            AdStateProvider fallback = new AdStateProvider() {
                                @Override
                                public String getRewardName() {
                                    return adModel != null ? adModel.getRewardName() : "";
                                }

                                @Override
                                public float getAmount() {
                                    return adModel != null ? adModel.getRewardAmount() : 0;
                                }

                                @Override
                                @DungeonFlag
                                public Map<String, Object> getExtras() {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put(StringHelper.getString(""), true);
                                    map.put(StringHelper.getString(""), requestId);
                                    // The return value of putIntHashMapEntry, called with 0,
                                    // becomes the key for the ad model's extra parameter; a
                                    // missing model or parameter map gives an empty string.
                                    map.put(UiStringHelper.putIntHashMapEntry(0, map, StringHelper.getString(""), ""),
                                            adModel != null && adModel.getExtraParams() != null ? adModel.getExtraParams().get(StringHelper.getString("")) : "");
                                    map.put(StringHelper.getString(""), resultCode);
                                    map.put(StringHelper.getString(""), resultMessage);
                                    // Called again on every getExtras call, so each call resolves
                                    // the ad info afresh.
                                    AdInfo resolved = AdStateSource.resolve(adModel, adSlotConfig, true);
                                    map.put(StringHelper.getString(""), resolved != null ? resolved.getAdnName() : "");
                                    map.put(StringHelper.getString(""), resolved != null ? resolved.getAdnSlotId() : "");
                                    return map;
                                }

                                @Override
                                public boolean isVerified() {
                                    return false;
                                }
                            };
                            // A result that arrived during the 3 s wait but was not delivered
                            // still wins over the unverified fallback.
                            AdStateProvider infoToUse = rewardInfo != null ? rewardInfo : fallback;
                            rewardListener.onRewardInfo(infoToUse);
                        }
                    }
                }, 3000);
            }
        });
    }

    /**
     * Posted rather than set directly, so tasks already queued on the handler before this one
     * still run with cancelled false.
     */
    public void cancel() {
        ThreadHelper.postToHandler(new Runnable() {
            @Override
            public void run() {
                cancelled = true;
            }
        });
    }

    /**
     * Stops only the timeout request and the retries; checkState and deliverReward still send
     * requests.
     */
    public void suspend() {
        ThreadHelper.postToHandler(new Runnable() {
            @Override
            public void run() {
                suspended = true;
            }
        });
    }

    public void setRewardListener(RewardListener listener) {
        rewardListener = listener;
    }

    /**
     * Logs the result on every call before returning it.
     */
    public boolean isRewardAd() {
        boolean typeReward = adMode == 1;
        StringBuilder sb = new StringBuilder();
        sb.append(StringHelper.getString(""));
        sb.append(typeReward);
        Logger2.logVerbose(StringHelper.getString(""), sb.toString());
        return typeReward;
    }

    /**
     * Arms the one-shot timeout that sends a request if the ad flow never asked for the result
     * itself.
     */
    private void startTimeout() {
        Logger2.logVerbose(StringHelper.getString(""),
                StringHelper.getString(""));
        ThreadHelper.postDelayedToHandler(new Runnable() {
            @Override
            public void run() {
                // Nothing requested the result before the timeout: request it now and retry three times
                if (lastCheckTime == -1 && !cancelled && !suspended) {
                    Logger2.logVerbose(StringHelper.getString(""),
                            StringHelper.getString(""));
                    startRequest();
                    // Retries run 3, 6 and 9 s after the timeout request. Example with timeoutMs
                    // 15 000: requests at 15, 18, 21 and 24 s after load, each retry skipped once
                    // a result is stored, a reward was sent, or canRetry, cancelled or suspended
                    // block it.
                    ThreadHelper.postDelayedToHandler(new RetryTask(1), 3000L);
                    ThreadHelper.postDelayedToHandler(new RetryTask(2), 6000L);
                    ThreadHelper.postDelayedToHandler(new RetryTask(3), 9000L);
                } else {
                    Logger2.logVerbose(StringHelper.getString(""),
                            StringHelper.getString(""));
                }
            }
        }, timeoutMs);
    }

    @DungeonFlag
    private void startRequest() {
        // When reward verification is off, the report is sent encoded as a request parameter;
        // otherwise it is sent as the body, in the form buildReportJson(false) returns.
        boolean encode = !AdManager.getConfig().isRewardVerify();
        RequestBuilder request = HttpClientHolder.getInstance().getClient().newRequest();
        String url = UrlProvider.getUrl();
        request.setBaseUrl(url);
        // Wall-clock start handed to the RequestCallback so handleRewardJson can measure the round
        // trip.
        long start = System.currentTimeMillis();
        String appId = MsdkCore.getInstance().getAppId();
        // The app id headers are added only when an app id is known.
        if (!TextUtils.isEmpty(appId)) {
            request.addHeader(StringHelper.getString(""), appId);
            request.addHeader(StringHelper.getString(""), StringHelper.getString(""));
        }
        request.addHeader(StringHelper.getString(""), GromoreInfo.sdkVersion);
        if (encode) {
            request.addHeader(StringHelper.getString(""), StringHelper.getString(""));
            String json = buildReportJson(true);
            String base64 = PayloadCodec.encodeString(json);
            request.addParam(StringHelper.getString(""), base64);
        } else {
            String json = buildReportJson(false);
            request.setBody(json);
        }
        // The callback carries this loader, the encode flag and the start time, which come back as
        // the needDecrypt and startTime arguments of handleResponse.
        request.send(new RequestCallback(this, encode, start));
    }

    /**
     * Static entry point used by RequestFailureTask to record a failure on a given loader.
     */
    public static void reportErrorFor(RewardAdLoader loader, int code, String message, boolean encoded) {
        loader.reportError(code, message, encoded);
    }

    /**
     * Static entry point that forwards a response to the loader's private handleResponse.
     */
    public static void dispatchResponse(RewardAdLoader loader, HttpResponse response, boolean encoded, long start) {
        loader.handleResponse(response, encoded, start);
    }

    @DungeonFlag
    private String buildReportJson(boolean plain) {
        JSONObject root = new JSONObject();
        try {
            root.put(StringHelper.getString(""), GromoreInfo.getRawSdkInfo());
            root.put(StringHelper.getString(""), GromoreInfo.getGromoreVersion());
            root.put(StringHelper.getString(""), GromoreInfo.sdkVersion);
            // getAndIncrement, so the first request carries 1, the next 2, and so on.
            root.put(StringHelper.getString(""), sequence.getAndIncrement());
            root.put(StringHelper.getString(""), ThreadRunner.getNetworkType());
            root.put(StringHelper.getString(""), loadTime);
            root.put(StringHelper.getString(""), System.currentTimeMillis());
            root.put(StringHelper.getString(""), adModel != null ? adModel.getAdUnitId() : "");
            // Created once and kept in the field, so every retry reports the same id.
            if (TextUtils.isEmpty(requestId)) {
                String nid = UUID.randomUUID().toString();
                requestId = nid;
            }
            root.put(StringHelper.getString(""), requestId);
            root.put(StringHelper.getString(""), adModel != null ? adModel.getAdTypeName() : "");
            root.put(StringHelper.getString(""), adModel != null ? adModel.getAdSource() : "");
            root.put(StringHelper.getString(""), adSlotConfig != null ? adSlotConfig.getSlotKey() : "");
            root.put(StringHelper.getString(""), adModel != null ? adModel.getRewardName() : "");
            root.put(StringHelper.getString(""), adModel != null ? adModel.getRewardAmount() : 0);
            root.put(StringHelper.getString(""), adModel != null && adModel.getExtraParams() != null ? adModel.getExtraParams().get(StringHelper.getString("")) : "");
            // Custom data is added only when present; the other fields fall back to empty strings
            // or 0 without an ad model.
            if (adModel != null && adModel.getCustomData() != null) {
                root.put(StringHelper.getString(""), adModel.getCustomData());
            }
            AdInfo resolved = AdStateSource.resolve(adModel, adSlotConfig, true);
            root.put(StringHelper.getString(""), resolved != null ? resolved.getAdnName() : "");
            root.put(StringHelper.getString(""), resolved != null ? resolved.getAdnSlotId() : "");
        } catch (JSONException ex) {
            LogUtils.logException(ex);
        }

        if (plain) {
            return root.toString();
        } else {
            return PayloadCodec.encode(root).toString();
        }
    }

    @DungeonFlag
    private void handleResponse(HttpResponse response, boolean needDecrypt, long startTime) {
        // A reply for a cancelled loader is dropped without recording any stat.
        if (cancelled) {
            return;
        }
        if (response == null) {
            Logger2.logVerbose(StringHelper.getString(""),
                    StringHelper.getString(""));
            reportError(-1, StringHelper.getString(""), needDecrypt);
            return;
        }
        int code = response.getCode();

        if ((PayloadCodec.isEncoded(response))) {
            String json = PayloadCodec.decodeBytes(response.getBodyBytes());
            if (!TextUtils.isEmpty(json)) {
                try {
                    // Assumed success code for encoded replies, which carry no result code of
                    // their own; replaced by 1 if parsing fails.
                    resultCode = 20000;
                    JSONObject root = new JSONObject(json);
                    handleRewardJson(root, needDecrypt, startTime);
                } catch (Throwable t) {
                    LogUtils.logException(t);
                    resultCode = 1;
                    reportError(-1, t.getMessage(), needDecrypt);
                }
            } else {
                Logger2.logVerbose(StringHelper.getString(""),
                        StringHelper.getString(""));
                reportError(code, StringHelper.getString(""), needDecrypt);
            }
            return;
        }

        try {
            JSONObject responseJson = new JSONObject(response.getBody());
            // Format code read with default -1, so an envelope without it skips the payload and is
            // reported as an error.
            int responseCode = responseJson.optInt(StringHelper.getString(""), -1);
            String payload = responseJson.optString(StringHelper.getString(""));
            resultCode = responseJson.optInt(StringHelper.getString(""));
            resultMessage = responseJson.optString(StringHelper.getString(""));
            // 50001 is reported as an error but keeps retries allowed, unlike the other failure
            // codes below.
            if (resultCode == 50001) {
                canRetry = true;
                Logger2.logVerbose(StringHelper.getString(""),
                        StringHelper.getString(""));
                reportError(resultCode, resultMessage, needDecrypt);
                return;
            }
            if (resultCode == 0 || resultCode == 20000) {
                if (responseCode >= 0) {
                    if (!TextUtils.isEmpty(payload)) {
                        // 2: encoded payload, 1: encrypted payload, 0: plain JSON
                        JSONObject reward = null;
                        if (responseCode == 2) {
                            String decoded = PayloadCodec.decodeString(payload);
                            if (!TextUtils.isEmpty(decoded)) {
                                reward = new JSONObject(decoded);
                            }
                        } else if (responseCode == 1) {
                            String decrypted = CipherUtils.decrypt(payload, KeyProvider.getKey());
                            if (!TextUtils.isEmpty(decrypted)) {
                                reward = new JSONObject(decrypted);
                            }
                        } else if (responseCode == 0) {
                            reward = new JSONObject(payload);
                        }
                        // A format code other than 0, 1 or 2, or a payload that decodes to an
                        // empty string, leaves reward null, which handleRewardJson reports as
                        // error -1.
                        handleRewardJson(reward, needDecrypt, startTime);
                        return;
                    }
                }
                Logger2.logVerbose(StringHelper.getString(""),
                        StringHelper.getString(""));
                reportError(code, StringHelper.getString(""), needDecrypt);
            } else {
                // Any other result code blocks all later requests through canRetry.
                canRetry = false;
                Logger2.logVerbose(StringHelper.getString(""),
                        new StringBuilder(StringHelper.getString("")).append(resultCode).append(StringHelper.getString("")).append(resultMessage).append(StringHelper.getString("")).toString());
                reportError(resultCode, resultMessage, needDecrypt);
            }
        } catch (Throwable throwable) {
            // Catches parse errors and anything thrown while unpacking, including exceptions from
            // handleRewardJson or the listener it calls.
            reportError(-1, throwable.getMessage(), needDecrypt);
        }
    }

    @DungeonFlag
    private void handleRewardJson(JSONObject root, final boolean encoded, long startTime) {
        long cost = System.currentTimeMillis() - startTime;
        if (root == null) {
            Logger2.logVerbose(StringHelper.getString(""),
                    StringHelper.getString(""));
            reportError(-1, StringHelper.getString(""), encoded);
            return;
        }

        Logger2.logVerbose(StringHelper.getString(""),
                new StringBuilder(StringHelper.getString("")).append(root.toString()).toString());
        // Missing fields fall back to false, 0 and an empty string through the opt getters.
        final boolean verified = root.optBoolean(StringHelper.getString(""));
        final int extraCount = root.optInt(StringHelper.getString(""));
        final String rewardName = root.optString(StringHelper.getString(""));
        final int amount = root.optInt(StringHelper.getString(""));

        // verified, amount and rewardName are fixed at parse time, while the extras read the
        // loader's fields whenever getExtras is called.
        rewardInfo = new AdStateProvider() {
            @Override
            public boolean isVerified() {
                return verified;
            }

            @Override
            public float getAmount() {
                return amount;
            }

            @Override
            public String getRewardName() {
                return rewardName;
            }

            @Override
            @DungeonFlag
            public Map<String, Object> getExtras() {
                Map<String, Object> map = new HashMap<>();
                map.put(StringHelper.getString(""), true);
                map.put(StringHelper.getString(""), requestId);
                String countKey = StringHelper.getString("");
                // Unlike the fallback, the server's extra count is passed to putIntHashMapEntry,
                // whose return value becomes the key for the ad model's extra parameter.
                map.put(UiStringHelper.putIntHashMapEntry(extraCount, map, countKey, ""),
                        adModel != null && adModel.getExtraParams() != null ? adModel.getExtraParams().get(StringHelper.getString("")) : "");
                map.put(StringHelper.getString(""), resultCode);
                map.put(StringHelper.getString(""), resultMessage);
                AdInfo resolved = AdStateSource.resolve(adModel, adSlotConfig, true);
                map.put(StringHelper.getString(""), resolved != null ? resolved.getAdnName() : "");
                map.put(StringHelper.getString(""), resolved != null ? resolved.getAdnSlotId() : "");
                return map;
            }
        };

        // If deliverReward has not run yet, the result stays stored until deliverReward delivers
        // it.
        if (ready && rewardListener != null && !rewardSent) {
            Logger2.logVerbose(StringHelper.getString(""),
                    StringHelper.getString(""));
            rewardSent = true;
            rewardListener.onRewardInfo(rewardInfo);
        }

        // The load-time stat is recorded whether or not the reward was delivered.
        reportLoadTime(encoded, cost);
    }

    /**
     * Records a failed stat with cost 0; the encoded flag selects the category string, and the
     * code and message are joined into the extra text.
     */
    private void reportError(int code, String message, boolean encoded) {
        String typeStr = StringHelper.getString(encoded ? "" : "");
        String extra = new StringBuilder(StringHelper.getString("")).append(code).append(StringHelper.getString("")).append(message).toString();
        CacheStats.record(typeStr, false, 0, extra);
    }

    /**
     * Records a successful stat carrying the measured round-trip time in milliseconds.
     */
    private void reportLoadTime(boolean encoded, long cost) {
        String typeStr = StringHelper.getString(encoded ? "" : "");
        CacheStats.record(typeStr, true, cost, "");
    }

    /**
     * Receives either the server's result or the unverified fallback; each call site checks and
     * sets rewardSent before calling it.
     */
    public interface RewardListener {
        void onRewardInfo(AdStateProvider info);
    }

    /**
     * Inner class, so it reads the loader's live flags when it fires rather than when it is
     * scheduled; step is used only in the log line.
     */
    public class RetryTask implements Runnable {
        public final int step;

        public RetryTask(int step) {
            this.step = step;
        }

        @Override
        public void run() {
            // Stop once a result is stored or a reward was handed out, even if it was only the
            // fallback.
            if (rewardInfo != null || rewardSent) {
                return;
            }
            if (!canRetry || cancelled || suspended) {
                return;
            }
            Logger2.logVerbose(StringHelper.getString(""),
                    new StringBuilder(StringHelper.getString("")).append(step).append(StringHelper.getString("")).toString());
            startRequest();
        }
    }
}
