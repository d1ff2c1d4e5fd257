// Stand-in for the ad SDK's live-stream helper: no live-stream app is bundled, so opening always fails (code 1).
package com.bytedance.sdk.openadsdk.core.live;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import java.util.Map;

public class LiveHelper {
    private static final LiveHelper INSTANCE = new LiveHelper();

    public static LiveHelper getInstance() {
        return INSTANCE;
    }

    public void fillExtras(View view, Object liveInfo, Map<String, Object> event, Map<String, Object> extras) {
    }

    public int open(Context context, AdInfo adInfo, Map<String, Object> event) {
        return 1;
    }
}
