// Stand-in for the mediation SDK's result callback of an ad network's init: the init listener (TaskListener) whose error
// is told as a failure.
package com.bytedance.msdk.callback;

import com.bytedance.msdk.adapter.config2.TaskListener;
import com.bytedance.msdk.api.AdError2;

public abstract class ResultCallback implements TaskListener {
    public abstract void onFailure(AdError2 error);

    @Override
    public void onError(AdError2 error) {
        onFailure(error);
    }
}
