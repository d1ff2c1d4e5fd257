/*
 * Scores a slot from a JSON policy. The constructor reads a priority, a map of global weights, and
 * a relations object whose slot entries list rule names, each turned into a PolicyConfig.
 * computeValue folds weighted daily counters from DailyCountUtils, then the global weights, into
 * one float using the rule's operator. buildReport passes that value through the rule's
 * GroupConfig filters, writes the filtered results and the raw value into a ReportParams, and
 * hands the value to MsdkCore.
 */
package com.bytedance.msdk.core.settings;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.MsdkCore;
import com.bytedance.msdk.report.ReportParams;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class WeightConfig {
    /**
     * Global weights by key; computeValue multiplies each one by the rule's own weight for the
     * same key.
     */
    public final Map<String, Float> weights = new ConcurrentHashMap<>();
    /**
     * Keyed by rule name, not by slot ID; each PolicyConfig stores the slot it was listed under.
     */
    public final Map<String, PolicyConfig> rules = new ConcurrentHashMap<>();
    public int priority;

    public WeightConfig(JSONObject configJson) {
        // A null config leaves both maps empty and priority at 0.
        if (configJson == null) return;
        priority = configJson.optInt(StringHelper.getString(""));
        // 解析权重项
        JSONObject weightsJson = configJson.optJSONObject(StringHelper.getString(""));
        if (weightsJson != null && weightsJson.length() > 0) {
            Iterator<String> weightsKeys = weightsJson.keys();
            while (weightsKeys.hasNext()) {
                String key = weightsKeys.next();
                // org.json's optDouble yields NaN for a non-numeric value, so such an entry is
                // stored as a NaN weight.
                float weight = (float) weightsJson.optDouble(key);
                weights.put(key, weight);
            }
        }
        // 解析规则配置
        JSONObject relations = configJson.optJSONObject(StringHelper.getString(""));
        if (relations != null && relations.length() != 0) {
            Iterator<String> slotIds = relations.keys();
            while (slotIds.hasNext()) {
                String slotId = slotIds.next();
                JSONObject data = relations.optJSONObject(slotId);
                // A slot entry that is not an object is skipped.
                if (data == null) continue;
                JSONArray rules = data.optJSONArray(StringHelper.getString(""));
                if (rules != null && rules.length() > 0) {
                    for (int i = 0; i < rules.length(); i++) {
                        String rule = rules.optString(i);
                        // A rule name listed under several slots keeps the PolicyConfig of
                        // whichever slot is iterated last.
                        this.rules.put(rule, new PolicyConfig(slotId, rule, data));
                    }
                }
            }
        }
    }

    // 按运算类型合并两个值，b 为 -1 时直接返回 a
    private float combine(String op, float a, float b) {
        // A b of -1 marks an empty accumulator, so the first term passes through unchanged. A
        // running value that happens to equal -1 is treated the same way.
        if (b == -1f) return a;
        // The hash is compared before equals as a quick filter. Here a is the new weighted term
        // and b is the running value.
        int hash = op.hashCode();
        if (hash == 43 && op.equals(StringHelper.getString(""))) {
            return a + b;
        }
        if (hash == 107876 && op.equals(StringHelper.getString(""))) {
            return Math.max(a, b);
        }
        if (hash == 108114 && op.equals(StringHelper.getString(""))) {
            return Math.min(a, b);
        }
        if (hash == 42 && op.equals(StringHelper.getString(""))) {
            return a * b;
        }
        // An unrecognised operator keeps the running value and drops the new term.
        return b;
    }

    /**
     * Looks the argument up in rules, which is keyed by rule name, and returns the slot stored
     * with that rule. Returns null for a null argument or an unknown rule.
     */
    public String getRuleId(String slotId) {
        if (slotId == null) return null;
        PolicyConfig config = getRule(slotId);
        return config != null ? config.getSlotId() : null;
    }

    public float computeValue(String slotId) {
        // 计算真正的value
        PolicyConfig config = rules.get(slotId);
        // Stays -1 when there is no rule, no weight map, or no weight key matches.
        float value = -1f;
        if (config != null) {
            // This local shadows the rules field; it holds the rule's own weight map.
            Map<String, Float> rules = config.getWeights();
            String op = config.getTitle();
            if (rules != null) {
                if (rules.containsKey(StringHelper.getString(""))) {
                    Float weight = rules.get(StringHelper.getString(""));
                    int v = DailyCountUtils.getDayIndex();
                    if (weight != null) {
                        // The first factor is combined against -1, so it always starts the fold
                        // afresh. For example, with an adding operator, weight 2 times day index 3
                        // gives 6. A later weight of 0.5 times 10 delay minutes then gives 6 + 5 =
                        // 11. With a max operator and weight 1 times today count 4, the result
                        // would be max(4, 6) = 6.
                        value = combine(op, weight * v, -1f);
                    }
                }
                if (rules.containsKey(StringHelper.getString(""))) {
                    Float weight = rules.get(StringHelper.getString(""));
                    long v = DailyCountUtils.getDelayMinutes();
                    if (weight != null) {
                        value = combine(op, weight * v, value);
                    }
                }
                if (rules.containsKey(StringHelper.getString(""))) {
                    Float weight = rules.get(StringHelper.getString(""));
                    int v = DailyCountUtils.getTodayCount();
                    if (weight != null) {
                        value = combine(op, weight * v, value);
                    }
                }
                if (rules.containsKey(StringHelper.getString(""))) {
                    Float weight = rules.get(StringHelper.getString(""));
                    // From here on, the counters are read per key, using the argument as that key.
                    long v = DailyCountUtils.getSecondsSince(slotId);
                    if (weight != null) {
                        value = combine(op, weight * v, value);
                    }
                }
                if (rules.containsKey(StringHelper.getString(""))) {
                    Float weight = rules.get(StringHelper.getString(""));
                    int v = DailyCountUtils.getDayCount(slotId);
                    if (weight != null) {
                        value = combine(op, weight * v, value);
                    }
                }
                if (rules.containsKey(StringHelper.getString(""))) {
                    Float weight = rules.get(StringHelper.getString(""));
                    int v = DailyCountUtils.getKeyCount(slotId);
                    if (weight != null) {
                        value = combine(op, weight * v, value);
                    }
                }
                if (rules.containsKey(StringHelper.getString(""))) {
                    Float weight = rules.get(StringHelper.getString(""));
                    int v = DailyCountUtils.getKeyDays(slotId);
                    if (weight != null) {
                        value = combine(op, weight * v, value);
                    }
                }
                if (rules.containsKey(StringHelper.getString(""))) {
                    Float weight = rules.get(StringHelper.getString(""));
                    int v = DailyCountUtils.getDaysSinceInstall();
                    if (weight != null) {
                        value = combine(op, weight * v, value);
                    }
                }
                // Global weights are combined last, and each only when the rule also weights that
                // key. The term is the rule's weight times the global value.
                if (!weights.isEmpty()) {
                    for (Map.Entry<String, Float> entry : weights.entrySet()) {
                        if (entry != null) {
                            String key = entry.getKey();
                            float v = entry.getValue();
                            Float weight = rules.get(key);
                            if (weight != null) {
                                value = combine(op, weight * v, value);
                            }
                        }
                    }
                }
            }
        }
        return value;
    }

    public int getPriority() {
        return priority;
    }

    public PolicyConfig getRule(String slotId) {
        return rules.get(slotId);
    }

    public JSONObject buildReport(String slotId, @NonNull ReportParams report) {
        // Returns null when AdManager is disabled or slotId is null, and an empty object when
        // slotId is empty. In those cases nothing is written to the report and MsdkCore is not
        // called.
        if (!AdManager.getInstance().isEnabled() || slotId == null) return null;
        JSONObject data = new JSONObject();
        if (TextUtils.isEmpty(slotId)) return data;
        float value = computeValue(slotId);
        // 根据过滤字段来获得过滤后的值
        PolicyConfig rule = rules.get(slotId);
        // Without a rule, data stays empty, yet the report and MsdkCore still receive the value,
        // which is then -1.
        if (rule != null) {
            Map<String, GroupConfig> groups = rule.getGroups();
            String[] keys = rule.getKeys();
            if (groups != null && !groups.isEmpty() && keys != null && keys.length > 0) {
                // Keys are handled in getKeys order, and only keys that have a group are written.
                // org.json's putOpt skips a null result.
                for (String key : keys) {
                    if (TextUtils.isEmpty(key)) continue;
                    GroupConfig group = groups.get(key);
                    if (group != null) {
                        try {
                            data.putOpt(key, group.apply(value));
                        } catch (Exception e) {
                            Logger2.logWarn("", new StringBuilder(StringHelper.getString("")).append(key).append(StringHelper.getString("")).append(slotId).append(StringHelper.getString("")).append(e.getMessage()).toString());
                        }
                    }
                }
            }
        }
        // The report gets both the filtered object and the raw value before MsdkCore is told the
        // value.
        report.put(StringHelper.getString(""), data);
        report.put(StringHelper.getString(""), value);
        MsdkCore.getInstance().onValue(slotId, value);
        return data;
    }
}
