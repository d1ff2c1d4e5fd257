// Stand-in for the ad SDK's StoreConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.core.config;

public class StoreConfig {
}
