// Stand-in for the mediation SDK's request limit rule: the domains it covers, the reasons that set a limit, and how long the limit lasts.
package com.bytedance.msdk.core.cache;

import java.util.List;

public class RequestRule {
    public List<String> domains;
    public List<String> placements;
    public long limitMillis;

    public RequestRule() {
    }

    public RequestRule(List<String> domains, List<String> placements, long limitMillis) {
        this.domains = domains;
        this.placements = placements;
        this.limitMillis = limitMillis;
    }

    public List<String> getDomains() {
        return domains;
    }

    public List<String> getPlacements() {
        return placements;
    }

    public long getLimitMillis() {
        return limitMillis;
    }

    public void setNames(List<String> domains) {
        this.domains = domains;
    }

    public void setRules(List<String> placements) {
        this.placements = placements;
    }

    public void setDuration(long limitMillis) {
        this.limitMillis = limitMillis;
    }
}
