// Stand-in for the ad mediation SDK's RemoteConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.gb.config;

public class RemoteConfig {
    public static java.util.Map<java.lang.String, java.lang.Object> values;
    public static boolean isEnabled() { return false; }
    public static class ConfigInterceptor {
    }
}
