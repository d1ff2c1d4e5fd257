// Stand-in for the ad SDK's LoadResultFiller: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.load;

public class LoadResultFiller {
}
