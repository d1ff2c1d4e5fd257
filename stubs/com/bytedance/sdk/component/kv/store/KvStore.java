// Stand-in for the ad SDK's KvStore: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.kv.store;

public class KvStore {
}
