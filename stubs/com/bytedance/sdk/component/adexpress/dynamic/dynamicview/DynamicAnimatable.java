// Stand-in for the ad SDK's DynamicAnimatable: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public interface DynamicAnimatable {
    default void cancelAnimators() {}
}
