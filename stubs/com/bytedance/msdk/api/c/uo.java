// Stand-in for the ad SDK's uo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c;

public class uo {
}
