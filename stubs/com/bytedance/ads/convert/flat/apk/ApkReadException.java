// Stand-in for the ad SDK's ApkReadException: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.apk;

public class ApkReadException {
}
