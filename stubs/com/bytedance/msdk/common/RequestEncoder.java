// Stand-in for the ad SDK's RequestEncoder: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class RequestEncoder {
}
