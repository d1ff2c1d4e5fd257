// Stand-in for the ad SDK's DungeonFlag: called members only, plain values (no ad, no fill).
package com.bytedance.component.sdk.annotation;

public @interface DungeonFlag {
}
