// Stand-in for the ad SDK's SecondaryComponent: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.module.component.secondary;

public class SecondaryComponent {
}
