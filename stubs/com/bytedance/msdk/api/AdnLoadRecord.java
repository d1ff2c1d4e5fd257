// Stand-in for the ad mediation SDK's AdnLoadRecord: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api;

public class AdnLoadRecord {
    public java.lang.Object setAdnId(java.lang.String p0) { return null; }
}
