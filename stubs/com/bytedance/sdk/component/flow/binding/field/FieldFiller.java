// Stand-in for the ad SDK's FieldFiller: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.flow.binding.field;

public class FieldFiller {
}
