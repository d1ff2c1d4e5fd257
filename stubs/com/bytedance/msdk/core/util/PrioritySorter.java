// Stand-in for the ad SDK's PrioritySorter: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.util;

public class PrioritySorter {
}
