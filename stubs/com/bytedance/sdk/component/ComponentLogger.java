// Stand-in for the ad SDK's ComponentLogger: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component;

public class ComponentLogger {
}
