// Stand-in for the ad SDK's ResourceResult: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.web.intercept;

public class ResourceResult {
}
