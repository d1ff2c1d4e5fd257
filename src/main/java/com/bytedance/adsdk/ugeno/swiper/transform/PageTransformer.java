/*
 * Page transform that moves pages vertically instead of sideways, and also rotates them about the
 * X axis when type matches a constant.
 */
package com.bytedance.adsdk.ugeno.swiper.transform;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.viewpager.ViewPager;

import app.download.core.StringHelper;

public class PageTransformer implements ViewPager.u {

    public String type;

    @Override
    public void d(View view, float position) {
        if (position < -1 || position > 1) {
            view.setAlpha(0);
        } else {
            view.setAlpha(1);
            // A visible page shifts left by position times its width and down by position times
            // its height; with width 400, height 800 and position 0.5, X is -200 and Y is 400.
            view.setTranslationX(view.getWidth() * -position);
            view.setTranslationY(position * view.getHeight());
        }

        // This also runs for hidden pages; at position 0.5 the page pivots at its top centre and
        // turns -45 degrees.
        if (TextUtils.equals(this.type, StringHelper.getString(""))) {
            view.setPivotX(view.getWidth() * 0.5f);
            view.setPivotY(position<0? view.getHeight(): 0);
            view.setRotationX(-90.0f * position);
        }
    }

    public void setType(String type) {
        this.type = type;
    }
}
