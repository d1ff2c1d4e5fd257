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
    }

    public static class TaskResultSupplier {
        public Object supply() {
            return null;
        }

        public Object get() {
            return null;
        }
    }
}
