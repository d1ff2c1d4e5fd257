// Stand-in for the ad mediation SDK's AdLoadCallback: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.render;

public class AdLoadCallback {
    public java.lang.Object call() { return null; }
}
