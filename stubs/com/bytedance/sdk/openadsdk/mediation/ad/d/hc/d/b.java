// Stand-in for the ad SDK's network info of a mediation ad (obfuscated name): the ad type name and the ids a load command is built from (MediationAdLoader); plain values (none).
package com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d;

public class b {
    public String b() { return null; }
    public String c() { return null; }
    public String d() { return null; }
    public String hc() { return null; }
}
