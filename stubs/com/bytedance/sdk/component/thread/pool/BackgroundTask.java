// Stand-in for the ad SDK's BackgroundTask: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.thread.pool;

public class BackgroundTask {
    public java.lang.Object doInBackground(java.lang.Object[] p0) { return null; }
    public void onPostExecute(java.lang.Object p0) {}
}
