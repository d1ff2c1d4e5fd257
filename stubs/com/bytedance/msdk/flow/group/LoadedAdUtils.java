// Stand-in for the mediation SDK's hand-over of loaded network ads to their request: each ad gets the time it loaded.
package com.bytedance.msdk.flow.group;

import android.os.SystemClock;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.List;

public class LoadedAdUtils {
    public static void attach(AdLoadController controller, List<AdEventCallback> ads, boolean fromCache) {
        if (ads == null) {
            return;
        }
        for (AdEventCallback ad : ads) {
            if (ad != null) {
                ad.setLoadTime(SystemClock.elapsedRealtime());
            }
        }
    }
}
