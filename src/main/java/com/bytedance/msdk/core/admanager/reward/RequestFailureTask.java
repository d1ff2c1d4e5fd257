/*
 * Runnable that reports a failed reward-verification request: it logs the IOException, then
 * records an error with code -2 and the exception message against the callback's loader, passing
 * the callback's encoded flag to choose the stat category.
 */
package com.bytedance.msdk.core.admanager.reward;

import com.bytedance.msdk.util.Logger2;

import java.io.IOException;

import app.download.core.StringHelper;

public class RequestFailureTask implements Runnable {
    public final RequestCallback callback;
    public final IOException exception;

    public RequestFailureTask(RequestCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        Logger2.logVerbose(StringHelper.getString(""),
                new StringBuilder(StringHelper.getString("")).append(exception.toString()).toString());
        RewardAdLoader.reportErrorFor(callback.loader, -2, new StringBuilder(StringHelper.getString("")).append(exception.getMessage()).toString(), callback.encoded);
    }
}
