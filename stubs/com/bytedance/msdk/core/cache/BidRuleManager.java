// Stand-in for the mediation SDK's bid rule registry: the rules last handed in, by key.
package com.bytedance.msdk.core.cache;

import java.util.Map;

public class BidRuleManager {
    private static final BidRuleManager INSTANCE = new BidRuleManager();
    private volatile Map<String, RequestRule> bidRules;

    public static BidRuleManager getInstance() {
        return INSTANCE;
    }

    public void setBidRules(Map<String, RequestRule> bidRules) {
        this.bidRules = bidRules;
    }

    public RequestRule getBidRule(String key) {
        Map<String, RequestRule> rules = bidRules;
        return rules == null || key == null ? null : rules.get(key);
    }
}
