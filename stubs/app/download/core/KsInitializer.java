// Stand-in for the Kuaishou mediation adapter initializer (ad service, not rebuilt): there is no SDK to start.
package app.download.core;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public class KsInitializer {
    public void initialize(MediationAdSlotValueSet slotValueSet) {
    }
}
