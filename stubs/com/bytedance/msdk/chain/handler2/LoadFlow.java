// Stand-in for the mediation SDK's ad network load flow: it runs its steps in order until one stops the load.
package com.bytedance.msdk.chain.handler2;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.flow.chain.step.LoadStep;
import com.bytedance.msdk.flow.request.param.AdapterLoadParams;

import java.util.ArrayList;
import java.util.List;

public class LoadFlow {
    private final List<LoadStep> steps;

    public LoadFlow(List<LoadStep> steps) {
        this.steps = steps == null ? new ArrayList<LoadStep>() : steps;
    }

    public void execute(AdLoadController controller, AdapterLoadParams params) {
        for (LoadStep step : steps) {
            if (!step.process(controller, params)) {
                return;
            }
        }
    }
}
