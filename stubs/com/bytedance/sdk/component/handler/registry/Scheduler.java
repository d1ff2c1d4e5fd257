// Stand-in for the ad SDK's Scheduler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.handler.registry;

public class Scheduler {
}
