// Stand-in for the ad SDK's PlusMinusHandler: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expr.parser.chain.handler;

public class PlusMinusHandler extends com.bytedance.adsdk.expr.parser.chain.handler.TokenHandler {
}
