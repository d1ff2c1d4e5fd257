// Stand-in for the ad SDK's TemplateCache: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno;

public class TemplateCache {
}
