// Stand-in for the ad SDK's RequestConfigStore: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.storage.config;

public class RequestConfigStore {
}
