// Stand-in for the mediation SDK's check whether a loaded ad lets its request finish before the rest of its level.
package com.bytedance.msdk.flow.strategy.skip;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.List;

public interface FinishChecker {
    boolean canFinish(AdLoadController controller, AdEventCallback ad, List<AdInfo2> level);
}
