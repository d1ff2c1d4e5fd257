// Stand-in for the ad SDK's EventMessage: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.message;

public class EventMessage {
}
