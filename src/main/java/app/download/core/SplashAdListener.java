/*
 * Forwards splash screen ad events to the holder's mGMAd. Each handled event is logged and, when
 * mGMAd exists, turned into a SparseArray filled by UiStringHelper with an event-specific code
 * plus the same fixed keys and Void.class, which is then passed to apply. The show-error event
 * also carries the error code and message, and the download-tips callbacks do nothing.
 */
package app.download.core;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.kwad.sdk.api.KsSplashScreenAd;

public class SplashAdListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final AdHolder holder;

    public SplashAdListener(AdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClicked() {
        MediationApiLog.i(StringHelper.getString(""), StringHelper.getString(""));
        // Without mGMAd the event is dropped after logging and nothing is kept for later.
        if (holder.mGMAd != null) {
            SparseArray<Object> extraData = new SparseArray<>();
            UiStringHelper.putIntAndClassSparse(1009, extraData, -99999987, -99999985, Void.class);
            holder.mGMAd.apply(extraData);
        }
    }

    @Override
    public void onAdShowEnd() {
        MediationApiLog.i(StringHelper.getString(""), StringHelper.getString(""));
        if (holder.mGMAd != null) {
            SparseArray<Object> extraData = new SparseArray<>();
            UiStringHelper.putIntAndClassSparse(1011, extraData, -99999987, -99999985, Void.class);
            holder.mGMAd.apply(extraData);
        }
    }

    @Override
    public void onAdShowError(int code, String msg) {
        MediationApiLog.i(StringHelper.getString(""), StringHelper.getString(""));
        if (holder.mGMAd != null) {
            SparseArray<Object> extraData = new SparseArray<>();
            // The error code is passed along with 8014 here, and msg is stored under key 8015 on
            // the next line.
            UiStringHelper.putIntClassAndIntSparse(1017, extraData, -99999987, -99999985, Void.class, code, 8014);
            extraData.put(8015, msg);
            holder.mGMAd.apply(extraData);
        }
    }

    @Override
    public void onAdShowStart() {
        MediationApiLog.i(StringHelper.getString(""), StringHelper.getString(""));
        if (holder.mGMAd != null) {
            SparseArray<Object> extraData = new SparseArray<>();
            UiStringHelper.putIntAndClassSparse(1008, extraData, -99999987, -99999985, Void.class);
            holder.mGMAd.apply(extraData);
        }
    }

    @Override
    public void onSkippedAd() {
        MediationApiLog.i(StringHelper.getString(""), StringHelper.getString(""));
        if (holder.mGMAd != null) {
            SparseArray<Object> extraData = new SparseArray<>();
            UiStringHelper.putIntAndClassSparse(1019, extraData, -99999987, -99999985, Void.class);
            holder.mGMAd.apply(extraData);
        }
    }

    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }

    @Override
    public void onDownloadTipsDialogCancel() {

    }
}
