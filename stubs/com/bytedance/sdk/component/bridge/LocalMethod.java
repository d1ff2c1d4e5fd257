// Stand-in for the ad SDK's LocalMethod: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.bridge;

public class LocalMethod {
}
