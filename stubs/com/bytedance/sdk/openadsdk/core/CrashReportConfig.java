// Stand-in for the ad SDK's crash-report settings: keeps the last settings an ad carries.
package com.bytedance.sdk.openadsdk.core;

public class CrashReportConfig {
    private static final CrashReportConfig INSTANCE = new CrashReportConfig();
    private volatile Object settings;

    public static CrashReportConfig getInstance() {
        return INSTANCE;
    }

    private final java.util.Map<String, String> reportMap = new java.util.concurrent.ConcurrentHashMap<>();

    // Extra values that go with a crash report; callers fill it before handing it on.
    public java.util.Map<String, String> getReportMap() {
        return reportMap;
    }

    public void update(Object settings) {
        if (settings != null) {
            this.settings = settings;
        }
    }
}
