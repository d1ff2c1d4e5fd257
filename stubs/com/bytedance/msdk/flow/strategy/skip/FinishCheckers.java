// Stand-in for the mediation SDK's finish checks of a slot: a request may finish once it holds as many ads as it asks for.
package com.bytedance.msdk.flow.strategy.skip;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.List;

public class FinishCheckers {
    public static FinishChecker get(AdSlotConfig config) {
        return new FinishChecker() {
            @Override
            public boolean canFinish(AdLoadController controller, AdEventCallback ad, List<AdInfo2> level) {
                return controller != null && ad != null && controller.hasEnoughAds();
            }
        };
    }
}
