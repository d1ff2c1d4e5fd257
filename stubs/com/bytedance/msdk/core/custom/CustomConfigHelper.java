// Stand-in for the ad SDK's CustomConfigHelper: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.custom;

public class CustomConfigHelper {
}
