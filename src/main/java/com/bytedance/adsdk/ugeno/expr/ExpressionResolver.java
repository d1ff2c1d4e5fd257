/*
 * Evaluates a text as an expression against a JSON data object when it is wrapped in a fixed
 * prefix and suffix, and otherwise returns the text unchanged.
 */
package com.bytedance.adsdk.ugeno.expr;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.UGenoManager;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class ExpressionResolver {

    /**
     * 解析表达式字符串
     *
     * @param expression 表达式字符串
     * @param data       数据源
     * @return 解析后的结果
     */
    public static String resolve(String expression, JSONObject data) {
        // Empty text or missing data returns the input as passed, null included.
        if (TextUtils.isEmpty(expression) || data == null) {
            return expression;
        }
        try {
            if (expression.startsWith(StringHelper.getString("S3w=")) && expression.endsWith(StringHelper.getString("Eg=="))) {
                ExpressionFactory effectiveFactory = UGenoManager.getInstance().getExpressionFactory();
                if (effectiveFactory == null) {
                    return expression;
                }
                // 移除前缀和后缀
                String content = expression.substring(2, expression.length() - 1);
                ExpressionFactory.Expression handler = effectiveFactory.create(content);
                if (handler != null) {
                    // A non-string result throws ClassCastException, which is logged before the
                    // original text is returned; a null result is returned as null.
                    return (String) handler.evaluate(data);
                }
            }
        } catch (Throwable e) {
            LogUtils.logError(e);
        }
        return expression;
    }
}
