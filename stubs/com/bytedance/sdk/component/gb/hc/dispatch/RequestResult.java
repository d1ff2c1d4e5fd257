// Stand-in for the ad SDK's RequestResult: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.gb.hc.dispatch;

public class RequestResult {
}
