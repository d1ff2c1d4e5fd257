// Stand-in for the ad SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.config2;

public class d {
}
