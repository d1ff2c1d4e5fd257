package app.download.core;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

/**
 * A loaded GDT banner handed to the mediation host, with the host's callback for the banner's events
 */
public class BannerAdData {
    public final UnifiedBannerView bannerView;
    public Function<SparseArray<Object>, Object> eventCallback;

    public BannerAdData(UnifiedBannerView bannerView) {
        this.bannerView = bannerView;
    }
}
