// Stand-in for the ad SDK's host-app service interface (obfuscated name): what the app that hosts the SDK tells it.
package com.kwad.sdk.service.a;

import android.content.Context;

public interface f {
    String getApiVersion();

    int getApiVersionCode();

    Context getContext();

    String getAppName();

    String getAppId();

    /** Whether personalised ads are allowed. */
    boolean Ax();
}
