/*
 * Extends FragmentPagerAdapter and hands null to the superclass constructor. It overrides the
 * three hooks a ViewPager queries: the fragment at a position, that page's title and the page
 * count.
 */
package com.dl.leidian.loud.speaker.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentAdapter extends FragmentPagerAdapter {

    protected FragmentAdapter() {
        super(null);
    }

    @Override
    public Fragment getItem(int position) {
        throw null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        throw null;
    }

    @Override
    public int getCount() {
        throw null;
    }
}
