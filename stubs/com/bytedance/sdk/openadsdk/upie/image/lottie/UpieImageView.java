// Stand-in for the ad SDK's animated-material view: no animation player is bundled, so each load fails at once (code -1).
package com.bytedance.sdk.openadsdk.upie.image.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.upie.UpieOptions;

public class UpieImageView extends ImageView {
    public UpieImageView(Context context, AttributeSet attrs, UpieOptions options) {
        super(context, attrs);
    }

    public void loadImage(UpieOptions options, UpieLoadListener listener) {
        if (listener != null) {
            listener.onLoadFailed(-1, "no animation player");
        }
    }
}
