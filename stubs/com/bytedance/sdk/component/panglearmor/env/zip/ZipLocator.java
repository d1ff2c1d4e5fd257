// Stand-in for the ad SDK's ZipLocator: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.panglearmor.env.zip;

public class ZipLocator {
}
