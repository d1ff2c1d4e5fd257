/*
 * Connects a web view host to native bridge handlers, using settings from a BridgeConfig. The
 * constructor picks a BridgeHost and, when enabled, looks up a URL rule registry from the shared
 * static provider. It attaches both and then sets the process-wide logging and message flags.
 * Handlers are added through chainable register methods that pass them to the host's handler
 * table. After start() sets the started flag, registering and publishing go through the
 * ensureNotStarted guard. DebugLog and Messages keep their flags in static fields, so the last
 * client constructed decides them for every client.
 */
package com.bytedance.sdk.component.bridge;

import com.bytedance.component.sdk.annotation.AnyThread;
import com.bytedance.component.sdk.annotation.UiThread;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;
import com.bytedance.sdk.component.webview.JsBridgeHost;

public class BridgeClient {
    /**
     * Shared static lookup for rule registries; when it is null, no registry is attached and
     * UrlPolicy has no delegate for listener calls.
     */
    public static MethodRegistry defaultProvider;
    public final BridgeHost dispatcher;
    public final JsBridgeHost reporter;
    public final List<AdStateSource> filters = new ArrayList<>();
    public final BridgeConfig config;
    public volatile boolean started = false;

    public BridgeClient(BridgeConfig config) {
        this.config = config;
        UrlRuleRegistry registry = null;
        // A registry is looked up only when rule checking is on and a provider exists; otherwise
        // null is passed to attach.
        if (config.ruleCheckEnabled &&
                BridgeClient.defaultProvider != null) {
            registry = com.bytedance.sdk.component.bridge.BridgeClient.defaultProvider.get(config.ruleKey);
        }
        BridgeHost sdk;
        // With a web view, a missing bridgeHost falls back to a new JsBridge; without one the
        // configured host is used as is, so such a config must supply bridgeHost or attach below
        // throws NullPointerException.
        if (config.webView != null) {
            sdk = config.bridgeHost;
            if (sdk == null) {
                sdk = new JsBridge();
            }
        } else {
            sdk = config.bridgeHost;
        }
        this.dispatcher = sdk;
        dispatcher.attach(config, registry);
        this.reporter = config.webView;
        // The config's state source becomes the only entry in filters and may be null.
        filters.add(config.stateSource);
        DebugLog.setEnabled(config.logEnabled);
        Messages.setDebugMode(config.messageDebug);
    }

    public static BridgeConfig configure(JsBridgeHost sdk) {
        return new BridgeConfig(sdk);
    }

    /**
     * Throws only when the client is started and DebugLog is enabled; with logging off the call
     * goes ahead.
     */
    private void ensureNotStarted() {
        if (started) {
            DebugLog.throwIfEnabled(new IllegalStateException(StringHelper.getString("")));
        }
    }

    /**
     * Passes a null namespace; the named variants ignore namespace and register under action
     * alone.
     */
    public BridgeClient registerAsync(String action, BridgeCall.CallFactory handorFactory) {
        return registerNamedAsync(action, null, handorFactory);
    }

    public BridgeClient registerSync(String action, JsbHandler<?, ?> handler) {
        return registerNamedSync(action, null, handler);
    }

    /**
     * Stores the factory under action in the host's handler table, replacing any earlier factory
     * with that name, and returns this for chaining.
     */
    @UiThread
    public BridgeClient registerNamedAsync(String action, String namespace, BridgeCall.CallFactory handlerFactory) {
        ensureNotStarted();
        dispatcher.handler.registerAsync(action, handlerFactory);
        return this;
    }

    @UiThread
    public BridgeClient registerNamedSync(String action, String namespace, JsbHandler<?, ?> handler) {
        ensureNotStarted();
        dispatcher.handler.registerSync(action, handler);
        return this;
    }

    /**
     * A second call returns at once; the dispatcher's destroy runs before the flag is set.
     */
    public void start() {
        if (started) {
            return;
        }
        dispatcher.destroy();
        started = true;
        for (AdStateSource stateSource : filters) {
        }
    }

    /**
     * Hands the event straight to the host's sendEvent behind the same started guard as
     * registration.
     */
    @AnyThread
    public <T> void publish(String event, T payload) {
        ensureNotStarted();
        dispatcher.sendEvent(event, payload);
    }
}
