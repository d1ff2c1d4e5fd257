/*
 * Base for a bridge call that answers once: start stores the context and listener and runs
 * execute, and the subclass later calls complete or completeWithError, which report to the
 * listener and reset the call. Since reset clears active and nothing sets it again, checkActive
 * refuses any completion after a reset or cancel.
 */
package com.bytedance.sdk.component.bridge;

import com.bytedance.component.sdk.annotation.CallSuper;

import org.json.JSONException;

import app.download.core.StringHelper;

public abstract class BridgeCall<P, R> extends BridgeMethod<P, R> {

    public CallContext context;

    public ResultListener listener;

    public boolean active;

    public BridgeCall() {
        active = true;
    }

    /**
     * Returns false for a call already reset, after handing an IllegalStateException carrying the
     * name and hash code to DebugLog.throwIfEnabled.
     */
    private boolean checkActive() {
        if (!active) {
            DebugLog.throwIfEnabled(new IllegalStateException((new StringBuilder(StringHelper.getString("")))
                    .append(getName()).append(StringHelper.getString("")).append(hashCode()).toString()));
            return false;
        }
        return true;
    }


    public void cancel() {
        onCancel();
        reset();
    }


    public abstract void execute(P params, CallContext context) throws JSONException;

    public void start(P parameter, CallContext context, ResultListener listener) throws JSONException {
        this.context = context;
        this.listener = listener;
        execute(parameter, context);
    }

    public abstract void onCancel();


    public final void complete(R result) {
        if (checkActive()) {
            listener.onSuccess(result);
            reset();
        }
    }


    public final void completeWithError(Throwable exception) {
        if (checkActive()) {
            listener.onError(exception);
            reset();
        }
    }


    public final void failNoError() {
        completeWithError((Throwable) null);
    }


    /**
     * Subclasses overriding this must call super so that active and context are cleared; listener
     * is kept.
     */
    @CallSuper
    public void reset() {
        active = false;
        context = null;
    }

    public interface CallFactory {
        BridgeCall create();
    }

    public interface ResultListener {
        void onSuccess(Object result);

        void onError(Throwable throwable);
    }
}
