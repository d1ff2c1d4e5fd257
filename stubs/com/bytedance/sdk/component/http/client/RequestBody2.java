// Stand-in for the ad SDK's RequestBody2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client;

public class RequestBody2 {
    public java.lang.Object bytes;
    public java.lang.Object content;
    public java.lang.Object type;
    public static class BodyType {
    }
}
