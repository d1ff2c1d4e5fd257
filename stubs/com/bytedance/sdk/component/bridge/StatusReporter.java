// Stand-in for the ad SDK's StatusReporter: the bridge's call-status listener; no members are called.
package com.bytedance.sdk.component.bridge;

public interface StatusReporter {
}
