// Stand-in for the ad SDK's BackgroundTask: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tc.task;

public class BackgroundTask {
    public java.lang.Object doInBackground(java.lang.Object[] p0) { return null; }
    public void onPostExecute(android.graphics.Bitmap p0) {}
}
