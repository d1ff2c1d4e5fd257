// Stand-in for the ad SDK's HandlerChain: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expr.parser.chain;

public class HandlerChain {
    public int handle(java.lang.String p0, int p1, java.util.Deque<com.bytedance.adsdk.expr.parser.token.Token> p2) { return 0; }
}
