// Stand-in for the ad SDK's attention animation of a button (obfuscated names): it starts a gentle pulse, mU stops it, ko releases it
package com.kwad.components.ad.j;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

public class a_2 {
    private final View view;
    private ObjectAnimator pulse;

    public a_2(View view) {
        this.view = view;
    }

    public void it() {
        if (view == null || pulse != null) {
            return;
        }
        pulse = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f, 1f));
        pulse.setDuration(800L);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.start();
    }

    public void mU() {
        if (pulse != null) {
            pulse.cancel();
            pulse = null;
            view.setScaleX(1f);
            view.setScaleY(1f);
        }
    }

    public void ko() {
        mU();
    }
}
