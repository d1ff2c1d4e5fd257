// Stand-in for the ad SDK's splash value adapter: takes a splash ad handed across the bridge as the function it is.
package com.bytedance.sdk.openadsdk.wrapper.proxy.splash;

import java.util.function.Function;

public class EventValueUtil {
    public static Function unwrap(Object value) {
        return value instanceof Function ? (Function) value : null;
    }
}
