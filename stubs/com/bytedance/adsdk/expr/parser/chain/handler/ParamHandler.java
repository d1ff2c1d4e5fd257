// Stand-in for the ad SDK's ParamHandler: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expr.parser.chain.handler;

public class ParamHandler extends com.bytedance.adsdk.expr.parser.chain.handler.TokenHandler {
}
