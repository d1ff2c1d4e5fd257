// Stand-in for the ad SDK's activity that hosts an ad page: it keeps the state its ad page reports.
package com.bytedance.sdk.openadsdk.core.base;

import android.app.Activity;

public class HostActivity extends Activity {
    public int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
