// Stand-in for the ad SDK's EventCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.interaction.click;

public class EventCallback {
}
