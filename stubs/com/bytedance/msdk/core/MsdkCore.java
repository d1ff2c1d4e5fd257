// Stand-in for the ad mediation SDK's MsdkCore: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core;

public class MsdkCore {
    public static java.lang.Object getConfig() { return null; }
    public static java.lang.Object getContext() { return null; }
    public static java.lang.Object getInstance() { return null; }
    public static java.lang.Object getMsdkConfig() { return null; }
}
