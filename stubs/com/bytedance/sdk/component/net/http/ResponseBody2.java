// Stand-in for the ad SDK's ResponseBody2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.http;

public class ResponseBody2 {
    public java.lang.String string() { return null; }
}
