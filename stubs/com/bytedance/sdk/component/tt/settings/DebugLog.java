// Stand-in for the ad SDK's DebugLog: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tt.settings;

public class DebugLog {
}
