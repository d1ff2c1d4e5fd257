// Stand-in for the Kuaishou mediation adapter that takes the slot settings (ad service, not rebuilt): no ad is ever loaded (no fill).
package app.download.core;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public class ValueProvider {
    public void apply(MediationAdSlotValueSet slotValues) {
    }

    public static class Provider {
        public Object provide() {
            return null;
        }
    }
}
