/*
 * Runs a registered flow script as a chain of NetRequests, or a single request in mode 2. A
 * Builder collects the config key, optional config JSON to register, shared data, a context map
 * and a listener; start looks up the ScriptConfig by key and begins at its root node. runNode
 * creates a request for a node, shows it to the listener, executes it, and then recurses
 * depth-first into each linked node whose condition holds, with all of them sharing one context
 * map. Acting as each request's Dispatcher, the executor also supplies listeners that run nodes
 * reached through input links from onBefore and through output links from onAfter.
 */
package com.bytedance.sdk.component.mk.request;

import android.text.TextUtils;

import com.bytedance.sdk.component.flow.callback.DispatchListener;
import com.bytedance.sdk.component.flow.callback.Dispatcher;
import com.bytedance.sdk.component.flow.callback.RequestListener;
import com.bytedance.sdk.component.mk.config.ConfigNode;
import com.bytedance.sdk.component.mk.config.ScriptConfig;
import com.bytedance.sdk.component.flow.config.registry.ConfigRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RequestExecutor implements Dispatcher {
    public JSONObject data;
    public String configKey;
    public int state = 1;
    public Map<String, Object> params;
    public RequestListener listener;
    public NetRequest request;

    private RequestExecutor(Builder builder) {

        // state mirrors the builder's mode. In mode 2 a single NetRequest is built up front and no
        // config key is kept.
        state = Builder.getMode(builder);
        if (Builder.getMode(builder) == 2) {
            this.request = new NetRequest(Builder.getBuilder(builder), Builder.getData(builder), Builder.getParams(builder));
            state = 2;
        } else {
            this.configKey = Builder.getKey(builder);
            if (Builder.getExtra(builder) != null) {
                // The extra JSON is registered with ConfigRegistry when the executor is built,
                // before start looks the key up.
                ConfigRegistry.register(Builder.getExtra(builder));
            }
        }

        this.data = Builder.getData(builder);
        this.params = Builder.getParams(builder);
        this.listener = Builder.getListener(builder);
    }

    public static String getConfigKey(RequestExecutor instance) {
        return instance.configKey;
    }

    /**
     * Static entry the anonymous listener uses to reach runNode; the raw Map is passed on as the
     * context.
     */
    public static void dispatchNode(
            RequestExecutor instance, ConfigNode node, Map params) {
        instance.runNode(node, params);
    }

    /**
     * A null node ends this branch. A null context is replaced with one new map, which is then
     * shared by this node and every node reached from it, so values put into it are seen
     * downstream.
     */
    private void runNode(ConfigNode node, Map<String, Object> context) {
        if (node == null) {
            return;
        }
        if (context == null) {
            context = new HashMap<>();
        }

        NetRequest request = new NetRequest(node, this.data, context);
        request.setEventName(configKey);
        // Attaching this executor makes it the request's main dispatcher, so the listeners from
        // createDispatcher resolve links within the same config.
        request.attachDispatcher(this);

        if (this.listener != null) {
            this.listener.onRequest(request);
        }

        request.execute();

        // Continue with every linked node whose condition holds
        ScriptConfig config = ConfigRegistry.get(configKey);
        // Targets are collected only after execute returns. They are checked against the request's
        // payload, which is this executor's shared data object.
        List<ConfigNode> targets = config.collectTargets(node, request.getPayload(), context);
        for (ConfigNode target : targets) {
            if (target == null) {
                continue;
            }
            runNode(target, context);
        }
    }

    /**
     * Mode 2 skips the registry and runs only the prebuilt request. Otherwise an empty key or an
     * unregistered config does nothing, and the builder's params become the context for the root
     * node, replaced by a new map when null.
     */
    public void start() {
        if (this.state == 2) {
            if (this.listener != null) {
                this.listener.onRequest(request);
            }
            request.execute();
        } else {
            if (TextUtils.isEmpty(configKey)) {
                return;
            }

            ScriptConfig config = ConfigRegistry.get(configKey);
            if (config == null) {
                return;
            }
            runNode(config.getRootNode(), params);
        }
    }

    @Override
    public DispatchListener createDispatcher() {
        // Both callbacks look the config up again by key at call time, then dispatch each resolved
        // node through runNode with the same map they received.
        return new DispatchListener() {
            @Override
            public void onBefore(NetRequest request, Map<String, Object> params) {
                ConfigNode targetNode = request.getSourceNode();
                String key = getConfigKey(RequestExecutor.this);
                ScriptConfig config = ConfigRegistry.get(key);
                List<ConfigNode> parents = config.resolveNext(
                        targetNode, request.getPayload(), params);
                for (ConfigNode parent : parents) {
                    dispatchNode(RequestExecutor.this, parent, params);
                }
            }

            @Override
            public void onAfter(NetRequest request, Map<String, Object> params) {
                ConfigNode targetNode = request.getSourceNode();
                String key = getConfigKey(RequestExecutor.this);
                ScriptConfig config = ConfigRegistry.get(key);
                List<ConfigNode> children = config.resolveChildren(targetNode, request.getPayload(), params);
                for (ConfigNode child : children) {
                    dispatchNode(RequestExecutor.this, child, params);
                }
            }
        };
    }

    /**
     * The only constructor sets mode 1 and the key. The setters return the builder for chaining,
     * and the static getters let the executor's constructor read its fields.
     */
    public static class Builder {
        public int mode = 1;
        public String key;
        public JSONObject extra;
        public JSONObject data;
        public RequestListener listener;
        public Map<String, Object> params;
        public StringBuilder builder;

        public Builder(String s) {
            this.key = s;
            mode = 1;
        }

        public Builder setExtra(JSONObject extra) {
            this.extra = extra;
            return this;
        }
        public Builder setData(JSONObject data) {
            this.data = data;
            return this;
        }
        public Builder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }
        public Builder setListener(RequestListener callback) {
            this.listener = callback;
            return this;
        }

        public static Map getParams(Builder builder) {
            return builder.params;
        }

        public static StringBuilder getBuilder(Builder builder) {
            return builder.builder;
        }

        public static int getMode(Builder builder) {
            return builder.mode;
        }

        public static JSONObject getExtra(Builder builder) {
            return builder.extra;
        }

        public static String getKey(Builder builder) {
            return builder.key;
        }

        public static RequestListener getListener(Builder builder) {
            return builder.listener;
        }

        public static JSONObject getData(Builder builder) {
            return builder.data;
        }


        public RequestExecutor build() {
            return new RequestExecutor(this);
        }
    }

}
