// Stand-in for the ad SDK's ExpressRenderParams: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.render;

public class ExpressRenderParams {
}
