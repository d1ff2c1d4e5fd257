// Stand-in for the ad SDK's expression token: what kind of token it is.
package com.bytedance.adsdk.expr.parser.token;

import com.bytedance.adsdk.expr.parser.type.TokenType;

import java.util.Map;

import org.json.JSONObject;

public interface Token {
    TokenType getType();

    /** The value of the token in the given data; only the nodes of an expression have one. */
    default Object evaluate(Map<String, JSONObject> dataMap) {
        throw new IllegalStateException("no value: " + getType());
    }
}
