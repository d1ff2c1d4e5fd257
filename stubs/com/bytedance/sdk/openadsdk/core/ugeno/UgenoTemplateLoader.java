// Stand-in for the ad SDK's UgenoTemplateLoader: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno;

public class UgenoTemplateLoader {
}
