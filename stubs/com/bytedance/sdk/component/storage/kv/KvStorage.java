// Stand-in for the ad SDK's KvStorage: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.storage.kv;

public class KvStorage {
}
