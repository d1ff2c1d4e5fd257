// Stand-in for the ad SDK's start state: the SDK counts as started when its entry point says so
package com.kwad.sdk;

import com.kwad.sdk.api.KsAdSDK;

public final class SdkInitState {
    private static final SdkInitState INSTANCE = new SdkInitState();

    private SdkInitState() {
    }

    public static SdkInitState getInstance() {
        return INSTANCE;
    }

    public boolean isInitSuccess() {
        return KsAdSDK.haseInit();
    }
}
