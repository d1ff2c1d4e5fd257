// Stand-in for the ad SDK's step of an ad's click chain: the ad, context, clicked view and click record that a step
// works on; each step handles the click and answers whether the chain stops (non-zero) or goes on (0).
package com.bytedance.sdk.openadsdk.core.interaction.click;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ClickInfo;

import java.util.Map;

public abstract class ClickFilterBase {
    public AdModel ad;
    public Context context;
    public View view;
    public ClickInfo clickInfo;

    public abstract int handle(Map<String, Object> map, EventCallback eventCallback);
}
