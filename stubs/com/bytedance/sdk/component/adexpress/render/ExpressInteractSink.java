// Stand-in for the ad SDK's express-ad interaction sink: told of each click-like action on the ad's view.
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

import com.bytedance.sdk.component.adexpress.DownloadModel;

public interface ExpressInteractSink {
    void onAdEvent(View view, int actionType, DownloadModel downloadModel);

    void onAdEventWithCode(View view, int actionType, DownloadModel downloadModel, int realTouch);
}
