// Stand-in for the ad SDK's StorageFactory: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.storage;

public class StorageFactory {
}
