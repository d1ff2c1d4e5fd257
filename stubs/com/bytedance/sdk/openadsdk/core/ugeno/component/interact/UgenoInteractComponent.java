// Stand-in for the ad SDK's UgenoInteractComponent: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class UgenoInteractComponent {
}
