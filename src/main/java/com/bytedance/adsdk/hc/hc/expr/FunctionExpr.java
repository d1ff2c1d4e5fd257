/*
 * Function call node. Evaluating it turns each argument token into a value and records the name
 * and values in a new FunctionCall kept in the call field. It then passes the values, together
 * with one JSONObject from the data map, to the function that FunctionRegistry holds under the
 * name.
 */
package com.bytedance.adsdk.hc.hc.expr;

import com.bytedance.adsdk.expression.FunctionRegistry;
import com.bytedance.adsdk.expression.core.ast.Token;
import com.bytedance.adsdk.hc.hc.call.FunctionCall;
import com.bytedance.adsdk.expression.core.token.FunctionTokenType;
import com.bytedance.adsdk.expression.core.token.TokenCategory;

import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 函数表达式，函数以及参数
 *
 */
public class FunctionExpr implements Token {
    public String name;
    public Token[] arguments;
    public FunctionCall call;

    /**
     * 构造
     *
     * @param name 函数的名称
     */
    public FunctionExpr(String name) {
        this.name = name;
    }

    @Override
    public TokenCategory getCategory() {
        return FunctionTokenType.FUNCTION;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> dataMap) {
        this.call = new FunctionCall();
        this.call.setName(this.name);

        // The arguments array must be set beforehand; a null slot is left as a null value rather
        // than evaluated.
        Object[] args = new Object[this.arguments.length];
        for (int i = 0; i < args.length; i++) {
            if (this.arguments[i] != null) {
                args[i] = this.arguments[i].evaluate(dataMap);
            }
        }
        this.call.setArgs(args);
        // The registry lookup happens on every evaluation, after all arguments have been
        // evaluated.
        return FunctionRegistry.get(name).invoke(dataMap.get(StringHelper.getString("")), args);
    }

    public void setArguments(Token[] argsArray) {
        this.arguments = argsArray;
    }

    @Override
    public String toExpression() {
        StringBuilder decodedString = new StringBuilder();
        UiStringHelper.appendDecodedTwoStrings(decodedString, name, "");
        if (arguments != null && arguments.length > 0) {
            for (int i = 0; i < this.arguments.length; i++) {
                // Each argument's text is followed by a separator from StringHelper, the last one
                // included.
                decodedString.append(arguments[i].toExpression()).append(StringHelper.getString(""));
            }
        }
        return UiStringHelper.appendDecodedAndBuild("", decodedString);
    }
    public void setArguments(com.bytedance.adsdk.expr.parser.token.Token[] argsArray) {
        // Copies the elements into a Token[] of this package's type; an element that is not such a
        // Token makes Arrays.copyOf throw ArrayStoreException.
        this.arguments = java.util.Arrays.copyOf(argsArray, argsArray.length, Token[].class);
    }
}
