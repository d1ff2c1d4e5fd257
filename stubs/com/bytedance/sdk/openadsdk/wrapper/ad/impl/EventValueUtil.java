// Stand-in for the ad SDK's value adapter: takes an ad handed across the bridge as the function it is.
package com.bytedance.sdk.openadsdk.wrapper.ad.impl;

import java.util.function.Function;

public class EventValueUtil {
    public static Function adapt(Object value) {
        return value instanceof Function ? (Function) value : null;
    }
}
