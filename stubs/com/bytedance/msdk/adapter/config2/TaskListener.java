// Stand-in for the ad mediation SDK's TaskListener: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.adapter.config2;

public class TaskListener {
    public void onError(com.bytedance.msdk.api.AdError2 p0) {}
    public void onSuccess() {}
}
