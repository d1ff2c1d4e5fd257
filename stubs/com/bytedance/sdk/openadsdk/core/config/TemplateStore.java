// Stand-in for the ad SDK's TemplateStore: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.config;

public class TemplateStore {
}
