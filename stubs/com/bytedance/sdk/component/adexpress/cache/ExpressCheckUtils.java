// Stand-in for the ad SDK's ExpressCheckUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.cache;

public class ExpressCheckUtils {
}
