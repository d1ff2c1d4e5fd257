// Stand-in for the ad SDK's Request2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.uo.webcache;

public class Request2 {
}
