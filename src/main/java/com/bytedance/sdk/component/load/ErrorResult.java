/*
 * Ends a load with a failure by recording a LoadError on the context and reporting the code,
 * message and throwable to callbacks. Every context queued under the same request key gets the
 * failure. The queue is then cleared and removed from the map, so a later request for that key
 * starts a new load. When no queue exists, only the current context is notified.
 */
package com.bytedance.sdk.component.load;

import com.bytedance.sdk.component.image.LoadCallback;
import com.bytedance.sdk.component.image.core.LoadContext;
import com.bytedance.sdk.component.image.core.LoadError;

import java.util.List;
import java.util.Map;

import app.download.core.StringHelper;

public class ErrorResult extends LoadStep {
    public int code;
    public String message;
    public Throwable throwable;

    public ErrorResult(int code, String message, Throwable throwable) {
        this.code = code;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public String getName() {
        return StringHelper.getString("");
    }

    @Override
    public void process(LoadContext ctx) {
        ctx.setError(new LoadError(code, message, throwable));
        String key = ctx.getRequestKey();
        Map<String, List<LoadContext>> waitings = ctx.getEngine().getRequestQueues();
        List<LoadContext> waitingsList = waitings.get(key);
        if (waitingsList == null) {
            deliverError(ctx);
            return;
        }
        // Locks the same list object that RequestQueue locks while adding contexts, so no context
        // is added while the waiters are being notified.
        synchronized (waitingsList) {
            for (LoadContext ctx_waiting : waitingsList) {
                deliverError(ctx_waiting);
            }
            waitingsList.clear();
            waitings.remove(key);
        }
    }


    private void deliverError(LoadContext ctx) {
        LoadCallback listener = ctx.getCallback();
        if (listener != null) {
            listener.onFailed(code, message, throwable);
        }
    }
}
