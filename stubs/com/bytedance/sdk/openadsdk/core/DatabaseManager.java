// Stand-in for the ad SDK's DatabaseManager: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class DatabaseManager {
}
