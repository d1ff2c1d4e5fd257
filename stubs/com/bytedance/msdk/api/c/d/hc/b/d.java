// Stand-in for the ad SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c.d.hc.b;

public class d {
}
