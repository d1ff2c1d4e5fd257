// Stand-in for the ad SDK's RequestType: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.flow.annotation;

public class RequestType {
    public java.lang.Object value() { return null; }
}
