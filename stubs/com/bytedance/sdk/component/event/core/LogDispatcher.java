// Stand-in for the ad SDK's LogDispatcher: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.event.core;

public class LogDispatcher {
}
