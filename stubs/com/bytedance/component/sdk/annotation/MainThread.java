// Stand-in for the ad SDK's MainThread annotation: marks the thread a method runs on; no effect.
package com.bytedance.component.sdk.annotation;

public @interface MainThread {
}
