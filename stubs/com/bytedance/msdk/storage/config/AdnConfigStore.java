// Stand-in for the ad SDK's AdnConfigStore: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.storage.config;

public class AdnConfigStore {
}
