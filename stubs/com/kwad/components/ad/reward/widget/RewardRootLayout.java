// Stand-in for the ad SDK's reward page root view: a plain container that keeps the network record of the last touch for click logs
package com.kwad.components.ad.reward.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.kwad.sdk.utils.NetworkUtils;

public class RewardRootLayout extends FrameLayout {
    private final NetworkUtils.NetworkInfo touchCoords = new NetworkUtils.NetworkInfo();

    public RewardRootLayout(Context context) {
        super(context);
    }

    public NetworkUtils.NetworkInfo getTouchCoords() {
        return touchCoords;
    }
}
