// Stand-in for the ad SDK's FunctionHandler: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expr.parser.chain.handler;

public class FunctionHandler extends com.bytedance.adsdk.expr.parser.chain.handler.TokenHandler {
}
