// Stand-in for the ad SDK's Divide: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expression.core.util.arithmetic;

public class Divide {
}
