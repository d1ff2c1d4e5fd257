// Stand-in for the ad SDK's template pager: the page transformer its pages are turned with.
package com.bytedance.adsdk.ugeno.viewpager;

import android.view.View;

public class ViewPager {
    public interface u {
        void d(View page, float position);
    }
}
