// Stand-in for the ad SDK's screen of a landing page under the ad video: no ad page is shown here, so it closes at once.
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Activity;
import android.os.Bundle;

public class TTVideoWebPageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
