// Stand-in for the ad SDK's crash report settings: the host gives no class-name keywords here, so none are set
package com.kwad.sdk.crash;

public final class CrashConfig {
    private static final CrashConfig INSTANCE = new CrashConfig();
    private final String[] includeKeywords = new String[0];
    private final String[] excludeKeywords = new String[0];

    public static CrashConfig getInstance() {
        return INSTANCE;
    }

    public String[] getIncludeKeywords() {
        return includeKeywords;
    }

    public String[] getExcludeKeywords() {
        return excludeKeywords;
    }
}
