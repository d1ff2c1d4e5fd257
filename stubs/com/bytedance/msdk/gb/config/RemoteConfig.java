// Stand-in for the ad SDK's RemoteConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.gb.config;

public class RemoteConfig {
}
