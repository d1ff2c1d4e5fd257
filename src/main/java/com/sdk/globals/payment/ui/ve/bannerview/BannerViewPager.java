/*
 * A ViewPager that, when handed a BannerPagerAdapter, creates a BannerPagerHolder pointing back at
 * this pager and puts it in the adapter's holder field before passing the adapter on to ViewPager.
 * Any other adapter passes straight through. The listener field carries a page-click callback that
 * takes a position.
 */
package com.sdk.globals.payment.ui.ve.bannerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sdk.globals.payment.ui.ve.bannerview.adapter.BannerPagerAdapter;

import app.download.core.BannerPagerHolder;

public class BannerViewPager extends ViewPager {
    public OnPageClickListener listener;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (adapter instanceof BannerPagerAdapter) {
            BannerPagerHolder holder = new BannerPagerHolder();
            holder.viewPager = this;
            ((BannerPagerAdapter) adapter).holder = holder;
        }
        super.setAdapter(adapter);
    }

    public interface OnPageClickListener {
        void onItemClick(int position);
    }
}
