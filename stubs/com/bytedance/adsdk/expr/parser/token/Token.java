// Stand-in for the ad SDK's Token: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expr.parser.token;

public class Token {
    public java.lang.Object evaluate(java.util.Map<java.lang.String,org.json.JSONObject> p0) { return null; }
    public java.lang.Object getType() { return null; }
}
