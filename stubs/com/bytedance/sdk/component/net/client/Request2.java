// Stand-in for the ad SDK's Request2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.client;

public class Request2 {
    public static class Builder {
        public void addHeader(java.lang.String p0, java.lang.String p1) {}
        public java.lang.String url(java.lang.Object p0) { return null; }
    }
}
