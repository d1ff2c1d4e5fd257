// Stand-in for the ad SDK's ZipFormatException: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.panglearmor.env.apk.format;

public class ZipFormatException {
}
