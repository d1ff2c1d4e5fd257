// Stand-in for the ad SDK's ExpressRenderable: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.render;

public interface ExpressRenderable {
}
