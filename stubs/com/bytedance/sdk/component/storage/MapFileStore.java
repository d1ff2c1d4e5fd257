// Stand-in for the ad SDK's MapFileStore: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.storage;

public interface MapFileStore {
}
