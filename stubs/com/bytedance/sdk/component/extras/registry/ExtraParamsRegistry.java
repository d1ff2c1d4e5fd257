// Stand-in for the ad SDK's ExtraParamsRegistry: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.extras.registry;

public class ExtraParamsRegistry {
}
