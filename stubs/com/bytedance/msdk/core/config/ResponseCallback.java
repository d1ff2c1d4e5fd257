// Stand-in for the ad SDK's ResponseCallback: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.config;

public class ResponseCallback {
}
