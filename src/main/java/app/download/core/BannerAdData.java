/*
 * Pairs a banner view, fixed at construction, with an optional event callback that takes a
 * SparseArray of keyed values and may be set later.
 */
package app.download.core;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

public class BannerAdData {
    public final UnifiedBannerView bannerView;
    public Function<SparseArray<Object>, Object> eventCallback;

    public BannerAdData(UnifiedBannerView bannerView) {
        this.bannerView = bannerView;
    }
}
