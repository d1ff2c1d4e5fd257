// Stand-in for the ad mediation SDK's ResultCallback: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.callback;

public class ResultCallback {
    public void onFailure(com.bytedance.msdk.api.AdError2 p0) {}
    public void onSuccess() {}
}
