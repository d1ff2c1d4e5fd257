// Stand-in for the ad SDK's AnyThread annotation: marks the thread a method runs on; no effect.
package com.bytedance.component.sdk.annotation;

public @interface AnyThread {
}
