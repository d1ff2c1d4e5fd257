/*
 * Ternary node that evaluates the condition and then evaluates only the chosen branch, so the
 * other branch's side effects and errors do not occur. The condition, thenBranch and elseBranch
 * must all be set through the setters before evaluating or printing.
 */
package com.bytedance.adsdk.hc.hc.expr;

import com.bytedance.adsdk.expression.core.ast.ConditionalToken;
import com.bytedance.adsdk.expression.core.ast.Token;
import com.bytedance.adsdk.expression.core.token.TokenCategory;
import com.bytedance.adsdk.expression.core.token.TokenType;

import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 条件表达式
 *
 */
public class Conditional implements ConditionalToken {
    public Token condition;
    public Token thenBranch;
    public Token elseBranch;

    @Override
    public void setElseBranch(Token token) {
        this.elseBranch = token;
    }

    @Override
    public TokenCategory getCategory() {
        return TokenType.OPERATOR;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> dataMap) {
        Object o1 = this.condition.evaluate(dataMap);
        // A null condition yields null without touching either branch.
        if (o1 == null) {
            return null;
        }

        // The condition must evaluate to a Boolean; any other non-null value throws
        // ClassCastException.
        if (((Boolean) o1).booleanValue()) {
            return this.thenBranch.evaluate(dataMap);
        } else {
            return this.elseBranch.evaluate(dataMap);
        }
    }

    @Override
    public void setCondition(Token token) {
        this.condition = token;
    }

    @Override
    public String toExpression() {
        StringBuilder result = new StringBuilder();
        // Rebuilds the text as condition, separator, then-branch, second separator, else-branch,
        // with both separators taken from StringHelper.
        result.append(this.condition.toExpression()).append(StringHelper.getString("UA==")).append(this.thenBranch.toExpression()).append(StringHelper.getString("VQ==")).append(this.elseBranch.toExpression());
        return result.toString();
    }

    @Override
    public void setThenBranch(Token token) {
        this.thenBranch = token;
    }

    @Override
    public String toString() {
        return toExpression();
    }
}
