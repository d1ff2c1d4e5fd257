// Stand-in for the ad SDK's GroupConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.settings;

public class GroupConfig {
}
