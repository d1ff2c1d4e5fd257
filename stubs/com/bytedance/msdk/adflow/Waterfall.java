// Stand-in for the ad SDK's Waterfall: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.adflow;

public class Waterfall {
}
