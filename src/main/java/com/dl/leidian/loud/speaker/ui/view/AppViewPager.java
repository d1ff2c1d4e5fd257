/*
 * Is a ViewPager that reports one specific child view class, matched by its fully qualified name,
 * as always horizontally scrollable. ViewPager then leaves drags over that child to the child
 * instead of intercepting them for paging.
 */
package com.dl.leidian.loud.speaker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.download.core.StringHelper;

public class AppViewPager extends ViewPager {

    public AppViewPager(@NonNull Context context) {
        super(context);
    }

    public AppViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Returning true makes ViewPager treat the child as able to scroll, so it does not start a
        // page swipe; every other view uses the default check.
        if (v.getClass().getName().equals(StringHelper.getString(""))) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
