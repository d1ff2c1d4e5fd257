// Stand-in for the ad SDK's ExpressRenderer: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.express;

public class ExpressRenderer {
}
