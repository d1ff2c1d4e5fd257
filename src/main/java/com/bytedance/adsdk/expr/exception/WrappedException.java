/*
 * Unchecked exception that puts a StringHelper prefix before the given message and keeps the
 * throwable as its cause.
 */
package com.bytedance.adsdk.expr.exception;

import app.download.core.StringHelper;

public class WrappedException extends RuntimeException {

    public WrappedException(String errorMessage,Throwable throwable) {
        super(new StringBuilder(StringHelper.getString("")).append(errorMessage).toString(),throwable);
    }
}
