// Stand-in for the ad SDK's TokenListBuilder: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expr.parser.util;

public class TokenListBuilder {
}
