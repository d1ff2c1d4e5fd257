/*
 * Holds a banner view, its load callback and its ad data, and turns a load failure into a keyed
 * SparseArray for that callback. notifyError does nothing when no load callback is set.
 */
package app.download.core;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.function.Function;

public class BannerHolder {
    public UnifiedBannerView bannerView;
    public Function<SparseArray<Object>, Object> loadCallback;
    public BannerAdData adData;

    public static void notifyError(BannerHolder holder, AdError adError) {
        if (holder.loadCallback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, 60001);
            sparseArray.put(-99999985, null);
            // The AdError is wrapped in AdErrorWrapper before it goes into the array.
            sparseArray.put(50006, new AdErrorWrapper(adError));
            holder.loadCallback.apply(sparseArray);
        }
    }
}
