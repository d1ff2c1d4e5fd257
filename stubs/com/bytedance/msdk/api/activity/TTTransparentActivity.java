// Stand-in for the mediation SDK's transparent activity that covers the screen while a full-screen ad is switched in:
// an empty activity.
package com.bytedance.msdk.api.activity;

import android.app.Activity;

public class TTTransparentActivity extends Activity {
}
