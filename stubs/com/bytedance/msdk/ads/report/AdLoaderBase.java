// Stand-in for the ad mediation SDK's AdLoaderBase: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.ads.report;

public class AdLoaderBase extends com.bytedance.msdk.config2.TaskHandle {
    public static java.lang.String resolveValue(java.lang.String p0) { return null; }
}
