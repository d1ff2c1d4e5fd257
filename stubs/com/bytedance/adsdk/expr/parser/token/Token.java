// Stand-in for the ad SDK's expression token: what kind of token it is.
package com.bytedance.adsdk.expr.parser.token;

import com.bytedance.adsdk.expr.parser.type.TokenType;

public interface Token {
    TokenType getType();
}
