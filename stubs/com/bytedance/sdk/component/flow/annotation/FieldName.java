// Stand-in for the ad SDK's FieldName: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.flow.annotation;

public class FieldName {
    public java.lang.String value() { return null; }
}
