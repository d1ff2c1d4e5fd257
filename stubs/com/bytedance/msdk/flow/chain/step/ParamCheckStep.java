// Stand-in for the mediation SDK's parameter check of an ad network load: a load without its ad source, listener or
// request, or of a request that has ended, stops here.
package com.bytedance.msdk.flow.chain.step;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.flow.request.param.AdapterLoadParams;

public class ParamCheckStep implements LoadStep {
    @Override
    public boolean process(AdLoadController controller, AdapterLoadParams params) {
        if (controller == null || params == null || params.adInfo == null || params.listener == null) {
            return false;
        }
        return !controller.isFinished() && !controller.isCancelled() && !controller.isStopped();
    }
}
