/*
 * Relays callbacks from a unified banner ad listener to the task result supplier it wraps. Load
 * outcomes (no ad or ad received) reach the outer adapter only once, because both share the
 * wrapper's callbackHandled flag, so any later load callback is dropped. Interaction events
 * (click, close, exposure, leaving the app) are each packed into a SparseArray with an event code
 * and forwarded through mGMAd.apply, and are skipped when mGMAd is null.
 */
package app.download.core;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

public class BannerAdListener implements UnifiedBannerADListener {

    public final ClientFactory.TaskResultSupplier wrapper;

    public BannerAdListener(ClientFactory.TaskResultSupplier wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onADClicked() {
        if (wrapper.mGMAd != null) {
            SparseArray<Object> data = new SparseArray<>();
            // Each event builds a fresh SparseArray, and only the integer code differs between the
            // four interaction callbacks.
            UiStringHelper.putIntAndClassSparse(1009, data, -99999987, -99999985, Void.class);
            wrapper.mGMAd.apply(data);
        }
    }

    @Override
    public void onADClosed() {
        if (wrapper.mGMAd != null) {
            SparseArray<Object> data = new SparseArray<>();
            UiStringHelper.putIntAndClassSparse(1014, data, -99999987, -99999985, Void.class);
            wrapper.mGMAd.apply(data);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // Only the first load result is reported.
        if (!wrapper.callbackHandled) {
            wrapper.callbackHandled = true;
            // A null error is reported as code -1, with the message taken from StringHelper.
            wrapper.outer.adapter.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : StringHelper.getString(""));
        }
    }

    @Override
    public void onADReceive() {
        // Only the first load result is reported.
        if (!wrapper.callbackHandled) {
            wrapper.callbackHandled = true;
            if (wrapper.bannerView != null) {
                if (wrapper.outer.adapter.isClientBidding()) {
                    int ecmp = wrapper.bannerView.getECPM();
                    // A non-positive eCPM is reported as 0.0, so -1 becomes 0.0 while 150 is
                    // passed on as 150.
                    wrapper.setCpm(ecmp > 0 ? ecmp : 0.0);
                } else if (wrapper.outer.adapter.isMultiBidding()) {
                    wrapper.setCpmLevel(wrapper.bannerView.getECPMLevel());
                }
            }
            wrapper.outer.adapter.notifyAdSuccess(wrapper, wrapper.mGMAd);
        }
    }

    @Override
    public void onADExposure() {
        if (wrapper.mGMAd != null) {
            SparseArray<Object> data = new SparseArray<>();
            UiStringHelper.putIntAndClassSparse(1008, data, -99999987, -99999985, Void.class);
            wrapper.mGMAd.apply(data);
        }
    }

    @Override
    public void onADLeftApplication() {
        if (wrapper.mGMAd != null) {
            SparseArray<Object> data = new SparseArray<>();
            UiStringHelper.putIntAndClassSparse(1016, data, -99999987, -99999985, Void.class);
            wrapper.mGMAd.apply(data);
        }
    }
}
