// Stand-in for the ad mediation SDK's RemoteConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.config;

public class RemoteConfig {
}
