// Stand-in for the ad SDK's GroupUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.flow.group;

public class GroupUtils {
}
