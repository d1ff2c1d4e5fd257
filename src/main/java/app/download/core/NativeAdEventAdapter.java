/*
 * Forwards native ad events to its AdData2 owner. An exposure is logged and reported to the
 * owner's mediation ad as a parameter set, a click is logged and passed to the owner, and status
 * and error events are ignored.
 */
package app.download.core;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class NativeAdEventAdapter implements NativeADEventListener {
    public final AdData2 owner;

    public NativeAdEventAdapter(AdData2 owner) {
        this.owner = owner;
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADExposed() {
        Logger5.log(StringHelper.getString(""));
        // Without a mediation ad, the exposure is only logged.
        if (owner.mediationAd != null) {
            SparseArray<Object> params = new SparseArray<>();
            UiStringHelper.putIntAndClassSparse(60009, params, -99999987, -99999985, Void.class);
            owner.mediationAd.apply(params);
        }
    }

    @Override
    public void onADClicked() {
        Logger5.log(StringHelper.getString(""));
        owner.notifyClicked();
    }
}
