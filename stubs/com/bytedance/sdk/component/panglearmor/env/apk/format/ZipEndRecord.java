// Stand-in for the ad SDK's ZipEndRecord: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.panglearmor.env.apk.format;

public class ZipEndRecord {
}
