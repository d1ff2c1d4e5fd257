// Stand-in for the ad SDK's start record: when the SDK start began (0: the SDK isn't started here)
package com.kwad.sdk;

public final class SdkInitInfo {
    private static final SdkInitInfo INSTANCE = new SdkInitInfo();
    private long initStartTime;

    private SdkInitInfo() {
    }

    public static SdkInitInfo getInstance() {
        return INSTANCE;
    }

    public long getInitStartTime() {
        return initStartTime;
    }
}
