// Stand-in for the ad SDK's ZipEocdReader: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.panglearmor.env.apk.util.eocd;

public class ZipEocdReader {
}
