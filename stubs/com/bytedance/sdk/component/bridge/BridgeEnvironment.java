// Stand-in for the ad SDK's BridgeEnvironment: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.bridge;

public class BridgeEnvironment {
    public RulesListener getRegistryConfig() { return null; }
    public int getRegistryContext() { return 0; }
    public java.util.concurrent.Executor getRegistryOptions() { return null; }
    public static class RulesListener {
    }
    public static class UrlInterceptor {
        public boolean isBlocked(java.lang.String p0, java.lang.String p1) { return false; }
        public boolean shouldIntercept(java.lang.String p0) { return false; }
    }
}
