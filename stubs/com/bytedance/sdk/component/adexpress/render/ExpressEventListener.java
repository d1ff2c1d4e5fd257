// Stand-in for the ad SDK's express-ad event listener: told of each action on the ad's view (with the touch kind when known).
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

import com.bytedance.sdk.component.adexpress.DownloadModel;

public interface ExpressEventListener {
    void onAdEvent(View view, int actionType, DownloadModel downloadModel);

    void onAdEvent(View view, int actionType, DownloadModel downloadModel, int realTouch);
}
