/*
 * Holds a BannerViewPager reference as a BannerPagerAdapter callback and adds no methods.
 */
package app.download.core;

import com.sdk.globals.payment.ui.ve.bannerview.BannerViewPager;
import com.sdk.globals.payment.ui.ve.bannerview.adapter.BannerPagerAdapter;

public class BannerPagerHolder implements BannerPagerAdapter.Callback {

    public BannerViewPager viewPager;
}
