// Stand-in for the ad SDK's background task base (obfuscated name): android.os.AsyncTask with plain object values.
package com.bytedance.sdk.component.tc.c;

import android.os.AsyncTask;

public abstract class hc extends AsyncTask<Object, Object, Object> {
}
