// Stand-in for the mediation SDK's listener of an ad network SDK's init.
package com.bytedance.msdk.adapter.config2;

import com.bytedance.msdk.api.AdError2;

public interface TaskListener {
    void onSuccess();

    void onError(AdError2 error);
}
