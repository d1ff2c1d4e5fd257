// Stand-in for the ad SDK's expression symbol token, such as a comma or a parenthesis.
package com.bytedance.adsdk.expr.parser.token.impl;

import com.bytedance.adsdk.expr.parser.token.Token;
import com.bytedance.adsdk.expr.parser.type.TokenType;

public class SymbolToken implements Token {
    private final TokenType type;

    public SymbolToken(TokenType type) {
        this.type = type;
    }

    @Override
    public TokenType getType() {
        return type;
    }
}
