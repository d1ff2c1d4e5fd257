// Stand-in for the ad mediation SDK's EventListener: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common.callback.listener;

public class EventListener {
    public void onComplete() {}
    public void onError(int p0, int p1) {}
    public void onErrorAt(long p0, int p1, int p2) {}
    public void onPause(long p0) {}
    public void onProgress(long p0) {}
    public void onResume() {}
    public void onStart(long p0) {}
}
