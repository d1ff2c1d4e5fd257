// Stand-in for the ad SDK's TemplateInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.tt;

public class TemplateInfo {
}
