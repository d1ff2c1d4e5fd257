// Stand-in for the ad SDK's EventMessage: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.message;

public class EventMessage {
    public static java.lang.Object builder() { return null; }
    public static com.bytedance.sdk.openadsdk.message.EventMessage.Builder create() { return null; }
    public static java.lang.Object obtain() { return null; }
    public static class Builder {
    }
}
