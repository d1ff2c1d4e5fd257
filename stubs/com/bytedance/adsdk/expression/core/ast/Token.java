// Stand-in for the ad SDK's expression node: what every node of a parsed template expression answers.
package com.bytedance.adsdk.expression.core.ast;

import com.bytedance.adsdk.expr.parser.type.TokenType;
import com.bytedance.adsdk.expression.core.token.TokenCategory;

import java.util.Map;

import org.json.JSONObject;

public interface Token extends com.bytedance.adsdk.expr.parser.token.Token {
    @Override
    default TokenType getType() {
        return TokenType.valueOf(getCategory().name());
    }

    TokenCategory getCategory();

    Object evaluate(Map<String, JSONObject> dataMap);

    String toExpression();
}
