// Stand-in for the GDT mediation native express adapter (ad service, not rebuilt): holders of the loaded ad; none is ever loaded (no fill).
package app.download.core;

import com.qq.e.ads.nativ.NativeExpressADView;

public class ClientFactory {
    /** The ad host's side of a load; the stand-in bids neither way. */
    public final CpmLoader.HostCallback adapter = new CpmLoader.HostCallback();

    public static class ClientHandle {
        public NativeExpressADView view;
        public NativeExpressADView ad;

        public double getCpm() {
            return 0;
        }
    }

    public static class BidData {
        public NativeExpressADView ad;

        public double getCpm() {
            return 0;
        }

        public Object build() {
            return null;
        }

        public Object compute() {
            return build();
        }
    }

    public static class TaskResultSupplier {
        public NativeExpressADView ad;
        public NativeExpressADView biddingAd;
        public final ClientFactory outer = new ClientFactory();
        public com.qq.e.ads.banner2.UnifiedBannerView bannerView;
        public java.util.function.Function<android.util.SparseArray<Object>, Object> mGMAd;
        public boolean callbackHandled;
        public double cpm;
        public String cpmLevel;

        public void setCpm(double cpm) {
            this.cpm = cpm;
        }

        public void setCpmLevel(String cpmLevel) {
            this.cpmLevel = cpmLevel;
        }

        public double getCpm() {
            return 0;
        }

        public Object supply() {
            return null;
        }

        public Object get() {
            return null;
        }
    }

    /** Starts the adapter for an ad slot; no ad service is configured, so nothing is started. */
    public void initialize(com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet slotValueSet, android.content.Context context) {
    }
}
