// Stand-in for the ad SDK's layouts built in code for the reward screen's end card: each is a plain empty frame.
package com.bytedance.sdk.openadsdk.res;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ResourceFactory {
    public static View createEndCardView(Context context) {
        return new FrameLayout(context);
    }

    public static View createEndCardAlt(Context context) {
        return new FrameLayout(context);
    }

    public static View createEndCardVariant(Context context) {
        return new FrameLayout(context);
    }

    public static View createPlainView(Context context) {
        return new FrameLayout(context);
    }

    public static View createPlainAlt(Context context) {
        return new FrameLayout(context);
    }

    public static View createPlainVariant(Context context) {
        return new FrameLayout(context);
    }

    public static View createTimerLayout(Context context) {
        return new FrameLayout(context);
    }

    public static View createWideTimerLayout(Context context) {
        return new FrameLayout(context);
    }
}
