// Stand-in for the ad SDK's Request2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.core;

public class Request2 {
    public static class Builder {
        public java.lang.Object addHeader(java.lang.String p0, java.lang.String p1) { return null; }
        public com.bytedance.sdk.component.net.core.Call2 build() { return null; }
        public com.bytedance.sdk.component.net.core.Request2.Builder.Tag tag(java.lang.Object p0) { return null; }
        public static class Tag {
            public int get() { return 0; }
        }
    }
}
