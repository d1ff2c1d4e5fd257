// Stand-in for the ad SDK's template expression factory: makes an expression from its text.
package com.bytedance.adsdk.ugeno.expr;

import org.json.JSONObject;

public interface ExpressionFactory {
    Expression create(String content);

    interface Expression {
        Object evaluate(JSONObject data);
    }
}
