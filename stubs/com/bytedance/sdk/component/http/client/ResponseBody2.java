// Stand-in for the ad SDK's ResponseBody2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client;

public class ResponseBody2 {
    public void close() {}
}
