// Stand-in for the ad SDK's ResultHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.load;

public interface ResultHandler {
    default java.lang.String getName() { return null; }
    default void process(com.bytedance.sdk.component.image.core.LoadContext p0) {}
}
