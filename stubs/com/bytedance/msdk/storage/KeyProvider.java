// Stand-in for the ad SDK's KeyProvider: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.storage;

public class KeyProvider {
}
