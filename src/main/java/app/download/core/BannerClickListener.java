/*
 * Forwards a click on a banner page to the page click listener of the view pager behind the
 * adapter's holder. It passes the page position fixed at construction.
 */
package app.download.core;

import android.view.View;

import com.sdk.globals.payment.ui.ve.bannerview.BannerViewPager;
import com.sdk.globals.payment.ui.ve.bannerview.adapter.BannerPagerAdapter;

public class BannerClickListener implements View.OnClickListener {
    public final BannerPagerAdapter adapter;
    public final int position;

    public void onClick(View view) {

        BannerPagerAdapter.PagerTag pagerTag = this.adapter.holder;
        if (pagerTag != null) {
            int i = this.position;

            // The holder must be a BannerPagerHolder, or this cast throws.
            BannerPagerHolder pagerHolder = (BannerPagerHolder) pagerTag;

            BannerViewPager.OnPageClickListener pageClickListener = pagerHolder.viewPager.listener;

            // If the pager has no listener set, the click is ignored.
            if (pageClickListener != null) {
                pageClickListener.onItemClick(i);
            }
        }
    }

    public BannerClickListener(BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
