/*
 * Supplies a ViewPager with one ImageView per drawable resource id in images. Each page is built
 * when the pager asks for it, added to the container, returned as its own key and removed again on
 * destroy. Every page gets a BannerClickListener carrying this adapter and its position.
 * BannerViewPager.setAdapter fills holder.
 */
package com.sdk.globals.payment.ui.ve.bannerview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.download.core.BannerClickListener;

public class BannerPagerAdapter extends PagerAdapter {
    public final List<Integer> images;
    public PagerTag holder;

    public BannerPagerAdapter(List<Integer> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view is itself the key object, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = new ImageView(container.getContext());
        page.setImageResource(images.get(position));
        page.setOnClickListener(new BannerClickListener(this, position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface PagerTag {
    }

    public interface Callback extends PagerTag {
    }
}
