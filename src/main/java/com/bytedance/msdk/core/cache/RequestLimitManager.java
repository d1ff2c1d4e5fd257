/*
 * Blocks ad requests for a domain and slot for a time after certain failures. setRuleMap installs
 * rules per ad type. recordLimit finds the first rule whose domains include the domain, checks
 * that its placements list contains the failure reason, and stores a LimitRecord expiring
 * limitMillis later in limitMap under the ad type, then the domain and slotId. checkLimit looks
 * that record up and returns error 40064 until the current time passes its expiry. hasRule reports
 * whether any rule for the ad type names the domain.
 */
package com.bytedance.msdk.core.cache;

import android.text.TextUtils;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.error.SimpleAdError;
import com.bytedance.msdk.util.Logger2;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class RequestLimitManager {
   /**
    * This stays null until setRuleMap is called, and recordLimit does nothing while it is null.
    */
   public Map<String, List<RequestRule>> ruleMap;

    // adType => domain + slotId => record
    public Map<String, ConcurrentHashMap<String, LimitRecord>> limitMap = new ConcurrentHashMap<>();

    /**
     * The field is volatile so that the double-checked locking below publishes a fully constructed
     * instance to other threads.
     */
    public static volatile RequestLimitManager instance;

    public static RequestLimitManager getInstance() {
        if (instance == null) {
            synchronized (RequestLimitManager.class) {
                if (instance == null) {
                    instance = new RequestLimitManager();
                }
            }
        }
        return instance;
    }

    /**
     * 检查该广告位下，当前domain是否需要拦截请求，主要看是否存在固定key的未过期记录
     */
    public AdError2 checkLimit(String domain, String adType, String slotId) {
        String logTag = StringHelper.getString("");
        Logger2.logVerbose(logTag, StringHelper.getString("") + adType + StringHelper.getString("") + slotId + StringHelper.getString("") + domain);

        // Any empty argument means no block, shown by the null result.
        if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(adType) || TextUtils.isEmpty(slotId)) {
            return null;
        }
        LimitRecord record = null;
        if (limitMap != null) {
            ConcurrentHashMap<String, LimitRecord> records = limitMap.get(adType);
            if (records != null) {
                String key = UiStringHelper.newBuilderWithString(domain).append(StringHelper.getString("")).append(slotId).toString();
                record = records.get(key);
                Logger2.logVerbose(logTag, StringHelper.getString("") + record);
            }
        }
        // An expiry of 0 is treated as no limit. Example: with expiry 20000, a check at 19000 or
        // at 20000 returns the error, and a check at 20001 returns null.
        if (record != null && record.getExpireTime() != 0) {
            long currentTime = new Date().getTime();
            if (currentTime <= record.getExpireTime()) {
                Logger2.logVerbose(logTag, StringHelper.getString("") + TimeUtils.formatTime(currentTime));
                Logger2.logVerbose(logTag, StringHelper.getString("") + TimeUtils.formatTime(record.getExpireTime()));
                // The message is the standard 40064 text, a separator and the record's
                // description.
                AdError2 error2 = new SimpleAdError(40064, AdError2.getErrorMessage(
                        40064) + StringHelper.getString("") + record.getDescription());
                return error2;
            }
        }
        return null;
    }

    public void recordLimit(String domain, String adType, String slotId, String reason) {
        String logTag = StringHelper.getString("");
        Logger2.logVerbose(logTag, StringHelper.getString("") + adType + StringHelper.getString("") + slotId + StringHelper.getString("") + reason);
        if (ruleMap == null) {
            return;
        }
        // A missing or empty rule list for the ad type means no limit is recorded.
        List<RequestRule> rules = ruleMap.get(adType);
        if (rules == null || rules.size() == 0) {
            return;
        }
        boolean needLimit = false;
        RequestRule filteredRule = null;
        // Only the first rule whose domains contain the domain is considered. Later rules are
        // ignored even if they list the reason.
        for (RequestRule rule : rules) {
            if (rule.getDomains().contains(domain)) {
                filteredRule = rule;
                break;
            }
        }
        if (filteredRule != null) {
            List<String> slots = filteredRule.getPlacements();
            for (String item : slots) {
                // The reason is matched against the rule's placements list, not against slotId.
                if (TextUtils.equals(item, reason)) {
                    needLimit = true;
                    Logger2.logVerbose(logTag, StringHelper.getString("") + item);
                    break;
                }
            }
        }
        if (!needLimit) {
            return;
        }
        long currentTime = new Date().getTime();
        // Example: limitMillis 60000 at time 1000 gives an expiry of 61000.
        long expireTime = currentTime + filteredRule.getLimitMillis();
        Logger2.logVerbose(logTag, StringHelper.getString("") + TimeUtils.formatTime(expireTime));
        LimitRecord record = new LimitRecord(adType, slotId, expireTime, reason);
        if (limitMap != null) {
            ConcurrentHashMap<String, LimitRecord> map = limitMap.get(adType);
            // The per-type map is created on demand and put back below, so the first limit for a
            // type registers it.
            if (map == null) {
                map = new ConcurrentHashMap<>();
            }
            String key = UiStringHelper.newBuilderWithString(domain).append(StringHelper.getString("")).append(slotId).toString();
            // Any earlier record for the same domain and slot is replaced, so a new failure
            // restarts the window.
            map.put(key, record);
            limitMap.put(adType, map);
            Logger2.logVerbose(logTag, StringHelper.getString("") + limitMap);
        }
    }


    public void setRuleMap(ConcurrentHashMap<String, List<RequestRule>> ruleMap) {
        // The caller's map is held by reference, and null clears all rules.
        this.ruleMap = ruleMap;
        String logTag = StringHelper.getString("");
        String msg = ruleMap != null ? StringHelper.getString("") + this.ruleMap : StringHelper.getString("");
        Logger2.logVerbose(logTag, msg);
    }

    public boolean hasRule(String domain, String adType) {
        String logTag = StringHelper.getString("");
        Logger2.logVerbose(logTag, StringHelper.getString("") + adType + StringHelper.getString("") + domain);

        // With no rules at all, or an empty ad type or domain, the answer is false.
        if (TextUtils.isEmpty(adType) || TextUtils.isEmpty(domain) || ruleMap == null || ruleMap.size() == 0) {
            return false;
        }
        List<RequestRule> rules = ruleMap.get(adType);
        if (rules != null && rules.size() != 0) {
            for (RequestRule rule : rules) {
                List<String> domains = rule.getDomains();
                // Unlike recordLimit, a rule with a null domain list is skipped here.
                if (domains != null && domains.contains(domain)) {
                    return true;
                }
            }

        }
        return false;
    }
}
