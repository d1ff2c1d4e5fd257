/*
 * Logical OR node that returns true as soon as TokenListBuilder.isTrue accepts the left operand.
 * It evaluates the right operand only otherwise and always yields a Boolean.
 */
package com.bytedance.adsdk.hc.hc.expr;

import com.bytedance.adsdk.expression.core.token.Operator;
import com.bytedance.adsdk.expression.core.util.TokenListBuilder;

import java.util.Map;

import org.json.JSONObject;

public class Or extends BinaryExpr{
    public Or() {
        super(Operator.OR);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> dataMap) {

        Object v1 = this.left.evaluate(dataMap);
        if (TokenListBuilder.isTrue(v1)) {
            return true;
        }
        Object v2 = this.right.evaluate(dataMap);
        return TokenListBuilder.isTrue(v2);
    }

    @Override
    public String toString() {
        return super.toExpression();
    }
}
