// Stand-in for the ad SDK's ApiLevelChecker: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util;

public class ApiLevelChecker {
}
