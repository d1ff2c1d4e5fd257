// Stand-in for the ad SDK's HungeonFlag annotation: a marker on methods; no effect.
package com.bytedance.component.sdk.annotation;

public @interface HungeonFlag {
}
