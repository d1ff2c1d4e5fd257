// Stand-in for the ad SDK's ApkSignatureBlock: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.hume.readapk;

public class ApkSignatureBlock {
}
