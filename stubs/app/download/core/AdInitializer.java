// Stand-in for the GDT mediation native adapter (ad service, not rebuilt): starts no ad network; its loader tells the ad host that nothing loaded.
package app.download.core;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

import java.util.List;
import java.util.function.Function;

public class AdInitializer {
    public final Loader loader = new Loader();
    public Object config;

    /** Starts a load for the ad slot; no ad network is configured, so the load fails at once. */
    public void initialize(Context context, MediationAdSlotValueSet slotValues) {
        loader.notifyAdFailed(80001, "no ad network in this build");
    }

    /** The host side of a load: the bridge for loaded ads and the load's outcome. */
    public static class Loader {
        public List<Object> loadedAds;
        public int errorCode;
        public String errorMessage;

        public Function<SparseArray<Object>, Object> getGMBridge() {
            return null;
        }

        public void notifyAdSuccess(List<Object> ads) {
            loadedAds = ads;
        }

        public void notifyAdFailed(int code, String message) {
            errorCode = code;
            errorMessage = message;
        }
    }
}
