// Stand-in for the ad SDK's BridgeEnvironment: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.bridge;

public class BridgeEnvironment {
    public java.lang.Object getRegistryConfig() { return null; }
    public java.lang.Object getRegistryContext() { return null; }
    public java.lang.Object getRegistryOptions() { return null; }
    public static class RulesListener {
    }
    public static class UrlInterceptor {
    }
}
