/*
 * Receives request JSON from the script side and sends replies back as script. invokeMethod posts
 * the text to the main thread, where buildMessage turns it into a BridgeMessage. Invalid requests
 * are answered with an error where possible, and dispatch routes the rest by namespace to the
 * default BridgeDispatcher or to one from handlers. Replies go through respond, which wraps the
 * body in an envelope and passes it to evaluateWithMessage. attach must run first; once destroy
 * sets released, dispatch, respond, sendEvent and invokeMethod return at once.
 */
package com.bytedance.sdk.component.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.AnyThread;
import com.bytedance.component.sdk.annotation.MainThread;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * BridgeDispatcher 的容器, 负责将 JS 的调用分发给 Host 关联的 Dispatcher
 */
public abstract class BridgeHost {
    public JsonConverter converter;
    public Context context;
    public BridgeDispatcher handler;
    public StatusReporter listener;
    public String namespace;
    /**
     * Bound to the main looper, so work posted by invokeMethod runs where dispatch expects it;
     * destroy drops anything still queued.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Checked both when invokeMethod posts and again when the task runs, so a destroy in between
     * stops the request.
     */
    public volatile boolean released = false;
    /**
     * Extra dispatchers keyed by namespace; an empty key or one equal to the default namespace is
     * never looked up here, since findHandler returns handler for those.
     */
    public final Map<String, BridgeDispatcher> handlers = new HashMap<>();


    /**
     * Returns null when released or when getSourceId gives null, and invokeMethod then sends no
     * reply. eventName is read first so a parse failure can still be answered: a missing required
     * key makes getString throw, giving BridgeMessage.error(eventName, -1).
     */
    private BridgeMessage buildMessage(JSONObject json) {
        if (released) {
            return null;
        }
        String eventName = json.optString(StringHelper.getString(""));
        String sessionId = json.optString(StringHelper.getString(""));
        if (getSourceId() == null) {
            return null;
        }
        try {
            String callbackId = json.getString(StringHelper.getString(""));
            String methodParams = "";
            try {
                // params may arrive as an object, a string or another value, and each becomes
                // text; an absent key leaves an empty string, which isInvalid rejects.
                Object paramsObject = json.opt(StringHelper.getString(""));
                if (paramsObject != null) {
                    if (paramsObject instanceof JSONObject) {
                        methodParams = String.valueOf((JSONObject) paramsObject);
                    } else if (paramsObject instanceof String) {
                        methodParams = (String) paramsObject;
                    } else {
                        methodParams = String.valueOf(paramsObject);
                    }
                }
            } catch (Throwable e) {
                methodParams = json.optString(StringHelper.getString(""));
            }
            String methodName = json.getString(StringHelper.getString(""));
            String namespace = json.optString(StringHelper.getString(""));
            String version = json.optString(StringHelper.getString(""));
            BridgeMessage message = BridgeMessage.builder()
                    .setMethodName(methodName)
                    .setRequestId(callbackId)
                    .setSessionId(sessionId)
                    .setParams(methodParams)
                    .setEventName(eventName)
                    .setNamespace(namespace)
                    .setVersion(version)
                    .build();
            return message;
        } catch (JSONException jex) {
            DebugLog.logWarning(StringHelper.getString(""), jex);
            return BridgeMessage.error(eventName, -1);
        }
    }

    public abstract void onInit(BridgeConfig config);

    private BridgeDispatcher findHandler(String namespace) {
        // A null or empty namespace counts as the default; an unknown one gives null, which
        // dispatch answers with error -4.
        return TextUtils.equals(namespace, this.namespace) || TextUtils.isEmpty(namespace) ? handler : handlers.get(namespace);
    }

    public abstract String getSourceId();

    @MainThread
    public final void dispatch(BridgeMessage message) {
        if (released) {
            return;
        }
        String sourceId = getSourceId();
        if (sourceId == null) {
            return;
        }
        BridgeDispatcher handler = findHandler(message.namespace);
        Exception error;
        if (handler != null) {
            CallContext context = new CallContext();
            context.sourceId = sourceId;
            context.context = this.context;
            context.dispatcher = handler;
            try {
                BridgeDispatcher.BridgeResult result = handler.dispatch(message, context);
                // A null result is answered at once with error -2 naming the session id.
                if (result == null) {
                    DebugLog.logInfo(StringHelper.getString("").concat(String.valueOf(message)));
                    if (listener != null) {
                        getSourceId();
                    }
                    respond(Messages.describeError(new BridgeException(-2, (new StringBuilder(StringHelper.getString(""))).append(message.sessionId).append(StringHelper.getString("")).toString())), message);
                    return;
                }
                // Only a successful result is answered here; otherwise this method sends no reply.
                if (result.success) {
                    respond(result.payload, message);
                }
                if (listener != null) {
                    getSourceId();
                }
                return;
            } catch (Exception e) {
                error = e;
                DebugLog.logError(StringHelper.getString("").concat(String.valueOf(message)), error);
            }

        } else {
            DebugLog.logInfo(StringHelper.getString("").concat(String.valueOf(message)));
            if (listener != null) {
                getSourceId();
            }
            error = new BridgeException(-4, UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(StringHelper.getString("")), message.namespace, ""));
        }
        // Reached only on the no-handler and exception paths, since every other path returns
        // earlier.
        respond(Messages.describeError(error), message);
    }

    @AnyThread
    public abstract void evaluate(String script);

    /**
     * 创建 BridgeHost 关联的 Context
     *
     * @return context
     */
    public abstract Context getContext(BridgeConfig builder);

    /**
     * 释放所有 Dispatcher, 之后 BridgeHost 不再可用
     */
    public void destroy() {
        // Expects attach to have run, since handler is used without a null check.
        handler.clear();
        for (BridgeDispatcher dispatcher : handlers.values()) {
            dispatcher.clear();
        }
        // A null token removes every pending post, so queued invokeMethod tasks are dropped before
        // released is set.
        mainHandler.removeCallbacksAndMessages(null);
        released = true;
    }

    public final void respond(String jsonBody, BridgeMessage request) {
        if (released) {
            return;
        }
        // Without an event name the reply has no target, so the body is only logged and nothing is
        // evaluated.
        if (TextUtils.isEmpty(request.eventName)) {
            DebugLog.logDebug(StringHelper.getString("").concat(String.valueOf(jsonBody)));
            return;
        }
        // A body lacking the expected start or end marker is reported through
        // DebugLog.throwIfEnabled; if that call returns, processing goes on.
        if (!jsonBody.startsWith(StringHelper.getString("")) || !jsonBody.endsWith(StringHelper.getString(""))) {
            DebugLog.throwIfEnabled(new IllegalArgumentException(StringHelper.getString("").concat(jsonBody)));
        }
        DebugLog.logDebug((new StringBuilder(StringHelper.getString(""))).append(request.eventName).toString());
        JSONObject dataObject;
        try {
            // Body text that fails to parse becomes an empty object, so the script side still gets
            // a reply for its event.
            dataObject = new JSONObject(jsonBody);
        } catch (Exception e) {
            dataObject = new JSONObject();
        }
        // The envelope holds one fixed key and value, the request's event name and the parsed
        // body.
        String json = JsonBuilder.builder().put(StringHelper.getString(""), StringHelper.getString(""))
                .put(StringHelper.getString(""), request.eventName)
                .put(StringHelper.getString(""), dataObject).build();
        evaluateWithMessage(json, request);
    }

    public static BridgeMessage parseMessage(BridgeHost host, JSONObject message) {
        return host.buildMessage(message);
    }

    public final <T> void sendEvent(String name, T eventData) {
        if (released) {
            return;
        }
        // Needs converter from attach; the script text joins fixed pieces, the event name and the
        // JSON, and goes straight to evaluate.
        String json = converter.toJson(eventData);
        DebugLog.logDebug(StringHelper.getString("").concat(String.valueOf(name)));
        evaluate((new StringBuilder(StringHelper.getString(""))).append(name).append(StringHelper.getString("")).append(json).append(StringHelper.getString("")).toString());
    }

    /**
     * The context comes from the subclass first, the default dispatcher is built with this host,
     * and onInit runs last so it sees every field set.
     */
    public final void attach(BridgeConfig builder, UrlRuleRegistry registry) {
        this.context = getContext(builder);
        this.converter = builder.jsonConverter;
        this.listener = builder.statusReporter;
        this.handler = new BridgeDispatcher(builder, this, registry);
        this.namespace = builder.namespace;
        onInit(builder);
    }

    public void evaluateWithMessage(String jsonText, BridgeMessage message) {
        evaluate(jsonText);
    }

    public void invokeMethod(final String json) {
        if (released) {
            return;
        }
        DebugLog.logDebug(StringHelper.getString("").concat(String.valueOf(json)));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                BridgeMessage request = null;
                try {
                    // Bad JSON leaves request null; isInvalid accepts null, and no reply is sent
                    // because no event name is known.
                    request = parseMessage(BridgeHost.this, new JSONObject(json));
                } catch (Exception e) {
                    DebugLog.logWarning(StringHelper.getString(""), e);
                }
                if (BridgeMessage.isInvalid(request)) {
                    DebugLog.logDebug(StringHelper.getString("").concat(String.valueOf(request)));
                    if (request != null) {
                        // The error carries the message's status: -1 after a parse failure, 1 when
                        // sessionId or params is empty.
                        respond(Messages.describeError(new BridgeException(request.status, StringHelper.getString(""))), request);
                    }
                    return;
                }
                dispatch(request);
            }
        });
    }
}
