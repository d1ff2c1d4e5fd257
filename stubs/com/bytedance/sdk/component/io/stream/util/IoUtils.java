// Stand-in for the ad SDK's IoUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.io.stream.util;

public class IoUtils {
}
