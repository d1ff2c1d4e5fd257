// Stand-in for the ad SDK's Data: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.appenv;

public class Data {
}
