// Stand-in for the ad SDK's statistics reporter: there is no report server here, so it only logs what it is given
package com.kwad.components.core.report;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.List;

public final class AdStatReporter {
    private static final String TAG = "AdStatReporter";
    private static final AdStatReporter INSTANCE = new AdStatReporter();

    private AdStatReporter() {
    }

    public static AdStatReporter getInstance() {
        return INSTANCE;
    }

    public void onInitChecked(boolean detected, List<String> loadedClasses) {
        Logger2.d(TAG, "init checked " + detected + " " + loadedClasses);
    }

    public void onSceneChecked(SceneImpl scene, boolean detected, String source) {
        Logger2.d(TAG, "scene checked " + detected + " " + source);
    }

    public void reportLoadDuration(AdTemplate adTemplate, long duration) {
        Logger2.d(TAG, "load duration " + duration);
    }
}
