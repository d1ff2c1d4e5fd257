// Stand-in for the ad SDK's TokenHandler: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expr.parser.chain.handler;

public class TokenHandler {
    public int charAt(int p0, java.lang.String p1) { return 0; }
    public int handle(java.lang.String p0, int p1, java.util.Deque<com.bytedance.adsdk.expr.parser.token.Token> p2, com.bytedance.adsdk.expr.parser.chain.HandlerChain p3) { return 0; }
}
