// Stand-in for the ad SDK's ListSorter: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.util;

public class ListSorter {
}
