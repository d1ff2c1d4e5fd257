// Stand-in for the ad SDK's InteractEvent: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress;

public class InteractEvent {
}
