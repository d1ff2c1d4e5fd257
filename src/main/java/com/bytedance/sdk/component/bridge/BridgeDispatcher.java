/*
 * Routes incoming bridge messages to registered handlers by the message's sessionId, after
 * checking the calling URL through UrlPolicy. It keeps two tables. One holds typed BridgeMethod
 * instances from registerSync; the other holds factories from registerAsync that create a fresh
 * BridgeCall for each message. Typed handlers answer at once inside the returned BridgeResult,
 * while factory-made calls are tracked in activeCalls and answer later through settings.respond.
 * Messages that arrive before URL rules are loaded are kept in deferredCalls, and clear() cancels
 * pending calls, empties both tables and detaches from the policy.
 */
package com.bytedance.sdk.component.bridge;

import com.bytedance.component.sdk.annotation.MainThread;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import app.download.core.StringHelper;

public class BridgeDispatcher implements MethodRegistry.RegistryListener {
    /**
     * Factories keyed by action name; each dispatched message gets its own BridgeCall from the
     * factory.
     */
    public final Map<String, BridgeCall.CallFactory> legacyHandlers;
    public final Map<String, BridgeMethod> handlers;
    /**
     * Calls started by dispatchAsync that have not answered yet; each is removed on success or
     * error and cancelled by clear.
     */
    public final Set<BridgeCall> activeCalls;
    public final BridgeHost settings;
    public final StatusReporter responseReporter;
    /**
     * When true, checkPolicy skips every URL check and grants TRUSTED.
     */
    public final boolean sandboxed;
    public final UrlPolicy policy;
    /**
     * Messages refused because the rule registry was not ready yet.
     */
    public final List<BridgeMessage> deferredCalls;
    public final boolean debugEnabled;
    public final JsonConverter host;

    public BridgeDispatcher(BridgeConfig config, BridgeHost sdk, final UrlRuleRegistry registry) {
        this.legacyHandlers = new HashMap<>();
        this.handlers = new HashMap<>();
        this.deferredCalls = new ArrayList<>();
        this.activeCalls = new HashSet<>();
        this.settings = sdk;
        this.host = config.jsonConverter;
        this.policy = new UrlPolicy(registry, config.allowedHosts, config.allowedMethods);
        this.policy.addListener(this);
        this.policy.setInterceptor(config.urlInterceptor);
        this.responseReporter = config.statusReporter;
        // Copied from ruleCheckEnabled and passed to policy.decide as its out flag, which picks
        // check over checkRules.
        this.debugEnabled = config.ruleCheckEnabled;
        this.sandboxed = config.permissionCheckDisabled;
    }

    @MainThread
    private BridgeResult dispatchLocal(final BridgeMessage message, LocalMethod method, Verdict verdict) {
        new LocalInvocation(message.sessionId, verdict, new LocalInvocation.Listener() {
        });
        return new BridgeResult(false, Messages.empty());
    }

    @MainThread
    private BridgeResult dispatchAsync(final BridgeMessage message, final BridgeCall call, CallContext context) throws JSONException {
        // The call is added before start so that a callback fired during start still finds it to
        // remove, and so that clear can cancel it; when settings is null neither callback responds
        // nor removes it.
        activeCalls.add(call);
        call.start(convertArgs(message.params, call), context,
                new BridgeCall.ResultListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (settings == null) return;
                        settings.respond(Messages.formatMessage(host.toJson(result)), message);
                        activeCalls.remove(call);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (settings == null) return;
                        settings.respond(Messages.describeError(e), message);
                        activeCalls.remove(call);
                    }
                });
        // An empty, non-success result tells the caller that the real answer arrives later through
        // settings.respond.
        return new BridgeResult(false, Messages.empty());
    }

    @MainThread
    private BridgeResult dispatchTyped(final BridgeMessage bm, JsbHandler<?, ?> handler, CallContext context) throws JSONException {
        // The typed handler runs on the caller's thread; its result goes through the JsonConverter
        // and formatMessage, and success is true.
        Object r = handler
                .invoke(convertArgs(bm.params, handler), context);
        return new BridgeResult(true, Messages.formatMessage(host.toJson(r)));
    }

    /**
     * Decodes the parameter JSON into the handler's first generic type argument; for example, a
     * class extending JsbHandler<Foo, Bar> receives a Foo.
     */
    private Object convertArgs(String params, BridgeMethod<?, ?> handler) throws JSONException {
        return host.fromJson(params, getTypeArguments(handler)[0]);
    }

    /**
     * Reads the direct generic superclass only, so a handler must extend a parameterized type
     * itself; if its superclass is raw, the cast to ParameterizedType throws ClassCastException.
     */
    public static Type[] getTypeArguments(Object handler) {
        Type superclass = handler.getClass().getGenericSuperclass();
        if (superclass == null) {
            throw new IllegalStateException(StringHelper.getString(""));
        } else {
            return ((ParameterizedType) superclass).getActualTypeArguments();
        }
    }

    private Verdict checkPolicy(String url, BridgeMethod<?, ?> method) {
        if (sandboxed) {
            return Verdict.TRUSTED;
        }
        return policy.decide(debugEnabled, url, method);
    }

    @MainThread
    public BridgeResult dispatch(BridgeMessage bm, CallContext context) throws BridgeException, JSONException {
        // A typed handler under a name takes precedence over a factory with the same name; a typed
        // entry that is neither JsbHandler nor LocalMethod falls through to the factory table.
        BridgeMethod<?, ?> h = handlers.get(bm.sessionId);
        try {
            if (h != null) {
                Verdict v = checkPolicy(context.url, h);
                // The verdict is stored before the null test, so a refused call leaves null in the
                // context.
                context.verdict = v;
                if (v == null) {
                    DebugLog.logDebug(StringHelper.getString("") + bm);
                    // A null verdict means the URL may not call this method and is reported as
                    // code -1.
                    throw new BridgeException(-1);
                }
                if (h instanceof JsbHandler) {
                    DebugLog.logDebug(StringHelper.getString("") + bm);
                    return dispatchTyped(bm, (JsbHandler) h, context);
                } else if (h instanceof LocalMethod) {
                    DebugLog.logDebug(StringHelper.getString("") + bm);
                    return dispatchLocal(bm, (LocalMethod) h, v);
                }
            }
            BridgeCall.CallFactory f = legacyHandlers.get(bm.sessionId);
            if (f != null) {
                BridgeCall call = f.create();
                call.setName(bm.sessionId);
                Verdict v = checkPolicy(context.url, call);
                context.verdict = v;
                if (v == null) {
                    DebugLog.logDebug(StringHelper.getString("") + bm);
                    // The freshly created call is reset before being refused, since it never
                    // starts.
                    call.reset();
                    throw new BridgeException(-1);
                }
                DebugLog.logDebug(StringHelper.getString("") + bm);
                return dispatchAsync(bm, call, context);
            }
        } catch (UrlRuleRegistry.RulesNotLoadedException e) {
            DebugLog.logError(StringHelper.getString("") + bm, e);
            deferredCalls.add(bm);
            return new BridgeResult(false, Messages.empty());
        }
        DebugLog.logInfo(StringHelper.getString("") + bm + StringHelper.getString(""));
        // Null means no handler is registered under this name.
        return null;
    }

    public void clear() {
        // Calls are cancelled before the set is emptied, so none is left running without a
        // reference.
        for (BridgeCall bridgeCall : activeCalls) {
            bridgeCall.cancel();
        }
        activeCalls.clear();
        handlers.clear();
        legacyHandlers.clear();
        policy.removeListener(this);
    }

    public void registerAsync(String name, BridgeCall.CallFactory factory) {
        legacyHandlers.put(name, factory);
        DebugLog.logDebug(StringHelper.getString("") + name);
    }

    public void registerSync(String namespace, JsbHandler<?, ?> handler) {
        // The handler's name is set to its key, because the policy matches method names against
        // allow, deny and method lists.
        handler.setName(namespace);
        handlers.put(namespace, handler);
        DebugLog.logDebug(StringHelper.getString("") + namespace);
    }

    /**
     * success is true only for synchronous typed results whose payload is the answer; false marks
     * a reply that is pending, deferred or sent elsewhere.
     */
    public static final class BridgeResult {
        public boolean success;
        public String payload;

        private BridgeResult(boolean success, String payload) {
            this.success = success;
            this.payload = payload;
        }
    }
}
