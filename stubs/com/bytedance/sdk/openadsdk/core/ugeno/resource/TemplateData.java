// Stand-in for the ad SDK's TemplateData: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.resource;

public class TemplateData {
}
