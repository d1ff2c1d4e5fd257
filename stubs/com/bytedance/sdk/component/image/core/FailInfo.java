// Stand-in for the ad SDK's FailInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image.core;

public class FailInfo {
}
