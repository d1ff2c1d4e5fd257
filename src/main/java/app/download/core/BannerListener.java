/*
 * Turns callbacks from a unified banner view into SparseArray messages for callbacks kept on a
 * shared BannerHolder. onADReceive runs first in practice: when loadCallback is set, it wraps the
 * view in a BannerAdData, stores it on the holder and sends it. Click, close, exposure and
 * leave-application events then reach that object's eventCallback, each tagged by a distinct
 * integer code. onNoAD hands the error to BannerHolder.notifyError.
 */
package app.download.core;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * 广点通banner回调
 */
public class BannerListener implements UnifiedBannerADListener {
  /**
   * Shared with the creator of this listener; every value read or written here lives on it.
   */
  public final BannerHolder bannerHolder;

  public BannerListener(BannerHolder holder) {
    this.bannerHolder = holder;
  }

  @Override
  public void onNoAD(AdError adError) {
    Logger5.log(StringHelper.getString("") + adError);
    BannerHolder.notifyError(bannerHolder, adError);
  }

  @Override
  public void onADClicked() {
    Logger5.log(StringHelper.getString(""));
    // Nothing is sent until adData exists and has an event callback attached.
    BannerAdData data = bannerHolder.adData;
    if (data != null && data.eventCallback != null) {
      SparseArray<Object> objectSparseArray = new SparseArray<Object>();
      UiStringHelper.putIntAndClassSparse(60004, objectSparseArray, -99999987, -99999985, Void.class);
      data.eventCallback.apply(objectSparseArray);
    }
  }

  @Override
  public void onADClosed() {
    Logger5.log(StringHelper.getString(""));
    BannerAdData data = bannerHolder.adData;
    if (data != null && data.eventCallback != null) {
      SparseArray<Object> objectSparseArray = new SparseArray<Object>();
      UiStringHelper.putIntAndClassSparse(60006, objectSparseArray, -99999987, -99999985, Void.class);
      data.eventCallback.apply(objectSparseArray);
    }
  }

  @Override
  public void onADReceive() {
    Logger5.log(StringHelper.getString(""));
    // Without a load callback, adData is not created here, so later event callbacks may find none.
    if (bannerHolder.loadCallback != null) {
      UnifiedBannerView view = bannerHolder.bannerView;
      if (view != null) {
        // A null view keeps any earlier adData, and that value, possibly null, is what gets stored
        // under key 50005.
        bannerHolder.adData = new BannerAdData(view);
      }
      SparseArray<Object> objectSparseArray = new SparseArray<Object>();
      UiStringHelper.putIntAndObjectSparse(60008, objectSparseArray, -99999987, -99999985, null);
      objectSparseArray.put(50005, bannerHolder.adData);
      bannerHolder.loadCallback.apply(objectSparseArray);
    }
  }

  @Override
  public void onADExposure() {
    Logger5.log(StringHelper.getString(""));
    BannerAdData data = bannerHolder.adData;
    if (data != null && data.eventCallback != null) {
      SparseArray<Object> objectSparseArray = new SparseArray<Object>();
      UiStringHelper.putIntAndClassSparse(60009, objectSparseArray, -99999987, -99999985, Void.class);
      data.eventCallback.apply(objectSparseArray);
    }
  }

  @Override
  public void onADLeftApplication() {
    Logger5.log(StringHelper.getString(""));
    BannerAdData data = bannerHolder.adData;
    if (data != null && data.eventCallback != null) {
      SparseArray<Object> objectSparseArray = new SparseArray<Object>();
      UiStringHelper.putIntAndClassSparse(60012, objectSparseArray, -99999987, -99999985, Void.class);
      data.eventCallback.apply(objectSparseArray);
    }
  }
}
