/*
 * Unchecked exception whose message UiStringHelper assembles from a fixed prefix, the given text
 * and the error message.
 */
package com.bytedance.adsdk.expr.exception;

import app.download.core.UiStringHelper;

public class ExpressionException extends RuntimeException {

    public ExpressionException(String str,String errorMessage) {
        super(UiStringHelper.appendDecodedStringAndBuild(
                "",
                UiStringHelper.newBuilderWithString(str),
                errorMessage));
    }
}
