// Stand-in for the ad SDK's expression node: what every node of a parsed template expression answers.
package com.bytedance.adsdk.expression.core.ast;

import com.bytedance.adsdk.expression.core.token.TokenCategory;

import java.util.Map;

import org.json.JSONObject;

public interface Token {
    TokenCategory getCategory();

    Object evaluate(Map<String, JSONObject> dataMap);

    String toExpression();
}
