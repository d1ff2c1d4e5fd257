// Stand-in for the ad SDK's ExpressionFactory: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.expr;

public class ExpressionFactory {
}
