// Stand-in for the ad SDK's Headers2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client;

public class Headers2 {
    public Headers2(java.lang.String[] p0) {}
    public Headers2() {}
}
