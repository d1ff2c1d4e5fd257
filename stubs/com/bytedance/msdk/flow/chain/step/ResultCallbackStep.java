// Stand-in for the mediation SDK's result step of an ad network load: it hands the loaded ads, or the error, to the
// load's listener.
package com.bytedance.msdk.flow.chain.step;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.flow.request.param.AdapterLoadParams;

public class ResultCallbackStep implements LoadStep {
    @Override
    public boolean process(AdLoadController controller, AdapterLoadParams params) {
        if (params.ads != null && !params.ads.isEmpty()) {
            params.listener.onAdSuccess(params.ads, params.adInfo);
        } else {
            params.listener.onAdError(params.error, params.adInfo);
        }
        return true;
    }
}
