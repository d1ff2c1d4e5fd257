// Stand-in for the ad SDK's CertInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.panglearmor.archive;

public class CertInfo {
}
