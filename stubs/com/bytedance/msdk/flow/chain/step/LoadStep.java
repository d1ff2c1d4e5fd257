// Stand-in for one step of the mediation SDK's ad network load: it returns whether the load goes on to the next step.
package com.bytedance.msdk.flow.chain.step;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.flow.request.param.AdapterLoadParams;

public interface LoadStep {
    boolean process(AdLoadController controller, AdapterLoadParams params);
}
