// Stand-in for the ad SDK's SignatureInfo: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.signature;

public class SignatureInfo {
}
