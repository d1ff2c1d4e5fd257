// Stand-in for the mediation SDK's cache check of an ad network load: no network ad is cached in this build, so the
// load goes on.
package com.bytedance.msdk.flow.chain.step;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.flow.request.param.AdapterLoadParams;

public class CacheCheckStep implements LoadStep {
    @Override
    public boolean process(AdLoadController controller, AdapterLoadParams params) {
        return true;
    }
}
