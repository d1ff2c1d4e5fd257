// Stand-in for the ad SDK's KeyValueStore: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.service.store;

public class KeyValueStore {
}
