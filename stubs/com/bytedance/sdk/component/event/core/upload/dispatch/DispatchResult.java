// Stand-in for the ad SDK's DispatchResult: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.event.core.upload.dispatch;

public class DispatchResult {
}
