// Stand-in for the mediation SDK's full-screen ad slot (ad service, not rebuilt): it carries no load type, so loads take the default.
package com.bytedance.sdk.gromore.d;

public class d_2 {
    public int tt() {
        return 0;
    }
}
