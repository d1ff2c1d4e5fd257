// Stand-in for the ad SDK's TokenListBuilder: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expr.parser.util;

public class TokenListBuilder {
    public static java.lang.Object build(java.util.LinkedList<com.bytedance.adsdk.expr.parser.token.Token> p0, java.lang.String p1, int p2) { return null; }
    public static com.bytedance.adsdk.expr.parser.token.Token build(java.util.List<com.bytedance.adsdk.expr.parser.token.Token> p0, java.lang.String p1, int p2) { return null; }
}
