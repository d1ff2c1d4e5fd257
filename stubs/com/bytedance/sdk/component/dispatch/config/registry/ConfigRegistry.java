// Stand-in for the ad SDK's ConfigRegistry: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.dispatch.config.registry;

public class ConfigRegistry {
}
