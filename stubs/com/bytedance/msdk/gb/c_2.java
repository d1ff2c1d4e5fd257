// Stand-in for the ad SDK's c_2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.gb;

public class c_2 {
}
