// Stand-in for the ad SDK's end card shown with the video of an interactive ad: a plain empty frame.
package com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class RewardJointEndCardFrameLayout extends FrameLayout {
    public final AdModel adModel;

    public RewardJointEndCardFrameLayout(Context context, AdModel adModel) {
        super(context);
        this.adModel = adModel;
    }
}
