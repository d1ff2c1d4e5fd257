/*
 * Receives native ad load results and forwards them to the adapter's loader. For a non-empty list,
 * each ad is paired with a bridge function from getGMBridge and wrapped in an AdData2, and the
 * bridges are then reported together through notifyAdSuccess. An empty list, or an onNoAD call
 * without an AdError, reports failure code 80001. An onNoAD call with an AdError passes on that
 * error's own code and message.
 */
package app.download.core;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class GdtNativeListener implements NativeADUnifiedListener {
    public final AdInitializer adapter;
    public final MediationAdSlotValueSet slot;
    public final Context context;

    public GdtNativeListener(AdInitializer adapter, MediationAdSlotValueSet slot, Context context) {
        this.adapter = adapter;
        this.slot = slot;
        this.context = context;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        if (list.size() > 0) {
            ArrayList<Object> arrayList = new ArrayList<>();
            for (NativeUnifiedADData data : list) {
                // A bridge is fetched for each ad, and the bridge, not the AdData2, goes into the
                // success list. The AdData2 instance is not kept here.
                Function<SparseArray<Object>, Object> valueTransformer = this.adapter.loader.getGMBridge();
                VideoOption videoOption = new VideoOption.Builder().build();
                // The slot's video option is used only when it really is a VideoOption. Otherwise
                // the freshly built default option is passed.
                if (this.slot.getGdtVideoOption() instanceof VideoOption) {
                    videoOption = (VideoOption) this.slot.getGdtVideoOption();
                }
                new AdData2(this.context, data, this.adapter.loader, valueTransformer, videoOption, this.adapter.config);
                arrayList.add(valueTransformer);
            }
            this.adapter.loader.notifyAdSuccess(arrayList);
            return;
        }
        this.adapter.loader.notifyAdFailed(80001, StringHelper.getString(""));
    }

    @Override
    public void onNoAD(AdError adError) {
        if (adError != null) {
            this.adapter.loader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            this.adapter.loader.notifyAdFailed(80001, StringHelper.getString(""));
        }
    }
}
