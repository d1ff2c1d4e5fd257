// Stand-in for the ad SDK's KeyProvider: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.support;

public class KeyProvider {
}
