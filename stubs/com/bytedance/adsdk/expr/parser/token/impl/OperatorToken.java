// Stand-in for the ad SDK's OperatorToken: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expr.parser.token.impl;

public class OperatorToken {
}
