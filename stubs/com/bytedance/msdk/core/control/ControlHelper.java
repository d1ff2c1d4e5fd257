// Stand-in for the ad SDK's ControlHelper: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.control;

public class ControlHelper {
}
