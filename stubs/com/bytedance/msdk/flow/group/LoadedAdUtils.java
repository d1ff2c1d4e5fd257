// Stand-in for the ad SDK's LoadedAdUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.flow.group;

public class LoadedAdUtils {
}
