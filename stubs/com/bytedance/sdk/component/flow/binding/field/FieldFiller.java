// Stand-in for the ad SDK's FieldFiller: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.flow.binding.field;

public class FieldFiller {
    public static void fill(java.lang.Object p0, java.util.Map<java.lang.String,java.lang.Object> p1, java.lang.reflect.Field p2, java.lang.String p3) {}
}
