/*
 * Relays native ad callbacks to the owning AdData2: an exposure is passed to its mediationAd as a
 * filled SparseArray, a click goes to notifyClicked, and errors and status changes are ignored.
 */
package app.download.core;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class AdEventForwarder implements NativeADEventListener {
    public final AdData2 owner;

    public AdEventForwarder(AdData2 owner) {
        this.owner = owner;
    }

    @Override
    public void onADExposed() {
        Logger5.log(StringHelper.getString(""));
        // Exposure is forwarded only when a mediation ad is attached; otherwise just the log line
        // runs.
        if (owner.mediationAd != null) {
            SparseArray<Object> dataMap = new SparseArray<>();
            UiStringHelper.putIntAndClassSparse(60009, dataMap, -99999987, -99999985, Void.class);
            owner.mediationAd.apply(dataMap);
        }
    }

    @Override
    public void onADClicked() {
        Logger5.log(StringHelper.getString(""));
        owner.notifyClicked();
    }

    @Override
    public void onADError(AdError error) {

    }

    @Override
    public void onADStatusChanged() {

    }
}
