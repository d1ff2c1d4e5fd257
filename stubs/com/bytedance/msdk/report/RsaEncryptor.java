// Stand-in for the ad mediation SDK's RsaEncryptor: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.report;

public class RsaEncryptor {
    public static java.lang.Object getInstance() { return null; }
}
