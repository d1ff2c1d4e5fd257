// Stand-in for the mediation SDK's delegate activity (permission and privacy prompts): no prompt is shown, so it closes at once.
package com.bytedance.msdk.api.activity;

import android.app.Activity;
import android.os.Bundle;

public class TTDelegateActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
