// Stand-in for the ad SDK's Subtract: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expression.core.util.arithmetic;

public class Subtract {
}
