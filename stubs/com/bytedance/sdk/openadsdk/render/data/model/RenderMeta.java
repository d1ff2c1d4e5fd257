// Stand-in for the ad SDK's RenderMeta: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.render.data.model;

public class RenderMeta {
}
