// Stand-in for the ad SDK's Token: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expr.parser.token;

public class Token {
}
