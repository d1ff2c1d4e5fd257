// Stand-in for the ad SDK's EnvInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.env;

public class EnvInfo {
}
