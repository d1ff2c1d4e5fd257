// Stand-in for the ad SDK's StringPool: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.host.binary;

public class StringPool {
}
