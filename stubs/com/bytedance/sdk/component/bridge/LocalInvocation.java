// Stand-in for the ad SDK's LocalInvocation: one call of a LocalMethod, holding its session and verdict.
package com.bytedance.sdk.component.bridge;

public class LocalInvocation {
    public final String sessionId;
    public final Verdict verdict;
    public final Listener listener;

    public LocalInvocation(String sessionId, Verdict verdict, Listener listener) {
        this.sessionId = sessionId;
        this.verdict = verdict;
        this.listener = listener;
    }

    public interface Listener {
    }
}
