// Stand-in for the ad SDK's code-built layout of a live video player: a full-size frame the video view goes in.
package com.bytedance.sdk.openadsdk.res.layout.video;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.res.layout.LayoutCreator;

public class LayoutVideoPlayLayoutForLive implements LayoutCreator {
    public LayoutVideoPlayLayoutForLive(Context context) {
    }

    @Override
    public View createView(Context context) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return layout;
    }
}
