/*
 * Keeps per-key limiting state in a static map and adjusts a budget counter from values in a
 * RuleConfig. getLimiter returns the stored LimitState for a non-empty key, creating one whose
 * budget starts at the rule's interval seconds. onRequest raises the budget for rapid repeat calls
 * and for calls past a count limit. findRetryIndex maps the remaining budget to a threshold key.
 * reset clears the counters and caps the budget, and report sends the counters as a stats event.
 */
package com.bytedance.sdk.openadsdk.core.cache2;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.ad.request.model.AdRequest;
import com.bytedance.sdk.openadsdk.core.settings2.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.jh.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.jh.report.ReportParams;
import com.bytedance.sdk.openadsdk.event.task.EventTask;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class RequestLimiter {

    /**
     * Nothing in this class removes entries, so each key keeps its state, and a reset budget
     * carries over, across calls.
     */
    public static final HashMap<String, LimitState> cache = new HashMap<>();

    public static class LimitState {

        public int totalCount = 0;

        public int callCount = 0;

        public long lastTime = 0;

        /**
         * Starts at the rule's interval seconds. onRequest only adds to it, and reset adds and
         * then caps it at the interval seconds.
         */
        public int budget;

        public LimitState(AdConfigManager.RuleConfig rule) {
            this.budget = rule.getIntervalSeconds();
        }

        public static int getCallCount(LimitState state) {
            return state.callCount;
        }

        public static int getTotalCount(LimitState state) {
            return state.totalCount;
        }

        public static int getBudget(LimitState state) {
            return state.budget;
        }

        // Largest threshold key whose value, added to the remaining budget, is not positive.
        public int findRetryIndex(int lines, AdConfigManager.RuleConfig rule) {
            int remain = budget - lines;
            if (remain < 0) {
                return 0;
            }
            LinkedHashMap<Integer, Integer> thresholds = rule.getThresholdMap();
            if (thresholds == null) {
                return -1;
            }
            int maxIdx = -1;
            Iterator<Map.Entry<Integer, Integer>> iterator = thresholds.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Integer> entry = iterator.next();
                int idx = entry.getKey();
                int lPct = entry.getValue();
                if (remain + lPct <= 0 && idx > maxIdx) {
                    maxIdx = idx;
                }
            }
            return maxIdx;
        }

        public void onRequest(AdConfigManager.RuleConfig rule) {
            long now = System.currentTimeMillis();
            // The first call never counts as rapid, because lastTime starts at 0. The millisecond
            // difference is compared directly with getTimeoutSeconds(), and lastTime moves only
            // while that value is positive.
            if (rule.getTimeoutSeconds() > 0) {
                if (now - lastTime < rule.getTimeoutSeconds()) {
                    callCount += 1;
                    budget += rule.getRetryCount();
                }
                lastTime = now;
            }
            // Every call counts once the cooldown is positive. With a cooldown of 2, calls one and
            // two add nothing, and the third and each later call add the scene flag to the budget.
            if (rule.getCooldown() > 0) {
                totalCount++;
                if (totalCount > rule.getCooldown()) {
                    budget += rule.getSceneFlag();
                }
            }
        }

        public void report(
            final AdRequest ad, final AdConfigManager.RuleConfig rule,
            final String reason, final String scene
        ) {
            // The JSON is built inside buildRequest, so the counters and budget are read when the
            // event task builds its request, not at the moment report is called.
            AdStatsReporter.getInstance().sendEvent(new EventTask() {
               @Override
               public EventRequest buildRequest() throws JSONException {
                   JSONObject extra = new JSONObject();
                   extra.putOpt(StringHelper.getString(""), ad.getRequestId());
                   extra.putOpt(StringHelper.getString(""), ad.getSlotKey());
                   extra.putOpt(StringHelper.getString(""), reason);
                   extra.putOpt(StringHelper.getString(""), scene);
                   extra.putOpt(StringHelper.getString(""), getCallCount(LimitState.this));
                   extra.putOpt(StringHelper.getString(""), getTotalCount(LimitState.this));
                   extra.putOpt(StringHelper.getString(""), getBudget(LimitState.this));
                   extra.putOpt(StringHelper.getString(""), rule.getDelaySeconds());
                   return ReportParams.create()
                       .setType(StringHelper.getString(""))
                       .setDetail(extra.toString());
               }
            }, StringHelper.getString(""));
        }

        public void reset(AdConfigManager.RuleConfig rule) {
            totalCount = 0;
            callCount = 0;
            // Example: budget 7, enabled flag 5 and interval 10 give 12, which is capped to 10.
            // lastTime is not cleared, so the next rapid-call check still uses the old time.
            budget += rule.getEnabledFlag();
            budget = Math.min(rule.getIntervalSeconds(), budget);
        }
    }

    public static LimitState getLimiter(String key, AdConfigManager.RuleConfig rule) {
        // An empty or null key gets a fresh state that is not stored, so its counters start from
        // zero on every call.
        if (TextUtils.isEmpty(key)) {
            return new LimitState(rule);
        }
        LimitState limiter = cache.get(key);
        if (limiter == null) {
            limiter = new LimitState(rule);
            cache.put(key, limiter);
        }
        return limiter;
    }
}
