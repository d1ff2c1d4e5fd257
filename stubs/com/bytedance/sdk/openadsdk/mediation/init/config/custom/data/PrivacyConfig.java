// Stand-in for the ad SDK's PrivacyConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.mediation.init.config.custom.data;

public class PrivacyConfig {
}
