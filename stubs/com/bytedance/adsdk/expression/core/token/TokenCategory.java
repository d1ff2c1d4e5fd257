// Stand-in for the ad SDK's TokenCategory: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expression.core.token;

public class TokenCategory {
}
