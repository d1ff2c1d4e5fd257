// Stand-in for the ad SDK's GlobalSettings: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.global;

public class GlobalSettings {
}
