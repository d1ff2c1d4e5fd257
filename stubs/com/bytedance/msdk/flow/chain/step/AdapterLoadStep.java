// Stand-in for the mediation SDK's ad network adapter load: no ad network is built in, so every load ends with the
// no-fill error.
package com.bytedance.msdk.flow.chain.step;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.flow.request.param.AdapterLoadParams;

public class AdapterLoadStep implements LoadStep {
    @Override
    public boolean process(AdLoadController controller, AdapterLoadParams params) {
        params.ads = null;
        params.error = new AdError2(20005, AdError2.getMessage(20005));
        return true;
    }
}
