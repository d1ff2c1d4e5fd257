// Stand-in for the ad SDK's c: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.hc.d;

public class c {
    public org.json.JSONArray d(int p0) { return null; }
}
