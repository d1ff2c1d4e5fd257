// Stand-in for the ad SDK's template image widget: holds its image view and the source attribute; loads no remote image.
package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

public class BaseImageView extends BaseWidget<RoundImageView> {
    public String source;

    public BaseImageView(Context context) {
        view = new RoundImageView(context);
    }

    public String getComponentName() {
        return "";
    }

    public void setAttribute(String key, String value) {
    }

    public void applyAttributes() {
    }

    public void setImage(Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
