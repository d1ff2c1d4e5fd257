// Stand-in for the ad SDK's animated template view: what can stop its animations.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public interface DynamicAnimatable {
    void cancelAnimators();
}
