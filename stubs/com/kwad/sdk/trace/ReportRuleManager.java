// Stand-in for the ad SDK's trace rule matcher: no trace rules are fetched here, so stacks match nothing
package com.kwad.sdk.trace;

public final class ReportRuleManager {
    private static final ReportRuleManager INSTANCE = new ReportRuleManager();

    private ReportRuleManager() {
    }

    public static ReportRuleManager getInstance() {
        return INSTANCE;
    }

    public void onStackTrace(StackTraceElement[] stackTrace) {
    }
}
