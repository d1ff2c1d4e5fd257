// Stand-in for the ad SDK's InitConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.mediation.init.config.custom.data;

public class InitConfig {
}
