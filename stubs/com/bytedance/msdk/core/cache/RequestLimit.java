// Stand-in for the ad SDK's RequestLimit: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.cache;

public class RequestLimit {
}
