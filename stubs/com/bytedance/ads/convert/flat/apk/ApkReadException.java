// Stand-in for the ad SDK's ApkReadException: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.apk;

public class ApkReadException extends java.lang.Throwable {
    public ApkReadException(java.lang.String p0) {}
    public ApkReadException() {}
}
