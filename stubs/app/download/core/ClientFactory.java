// Stand-in for the GDT mediation native express adapter (ad service, not rebuilt): holders of the loaded ad; none is ever loaded (no fill).
package app.download.core;

import com.qq.e.ads.nativ.NativeExpressADView;

public class ClientFactory {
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
