/*
 * One executable request step, built either from a ConfigNode whose name serves as a URL or, in a
 * second mode, without a node. execute first derives the host and query parameters from the URL,
 * evaluating marked parameter values as expressions against the request data. It then either runs
 * a given Executable or hands the request to the Scheduler keyed by host. notifyBefore and
 * notifyAfter pass the request to listeners from the two attached dispatchers, and that is how
 * linked nodes get run around it.
 */
package com.bytedance.sdk.component.mk.request;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.adsdk.expr.parser.ExpressionParser;
import com.bytedance.sdk.component.flow.callback.DispatchListener;
import com.bytedance.sdk.component.flow.callback.Dispatcher;
import com.bytedance.sdk.component.flow.callback.Executable;
import com.bytedance.sdk.component.flow.callback.ScheduleCallback;
import com.bytedance.sdk.component.mk.config.ConfigNode;
import com.bytedance.sdk.component.flow.schedule.Scheduler;
import com.bytedance.sdk.component.util.url.UrlQueryParser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class NetRequest {
    /**
     * Returns the key unchanged when it is empty, when data is null, when it lacks the marker
     * prefix and suffix, or when evaluation throws. A marked key loses its first two characters
     * and its last one, and the rest is compiled and evaluated against data, so the result may be
     * any object rather than only a string.
     */
    public static Object evaluate(String key, JSONObject data) {
        if (TextUtils.isEmpty(key) || data == null) {
            return key;
        }
        try {
            String exp = StringHelper.getString("S3w=");
            String exp1 = StringHelper.getString("Eg==");
            if (key.startsWith(exp) && key.endsWith(exp1)) {
                key = key.substring(2, key.length() - 1);
                Object value = ExpressionParser.compile(key)
                        .evaluate(data);

                return value;
            }
        } catch (Throwable ignore) {
        }
        return key;
    }
    /**
     * 1 for node-based requests and 2 for the StringBuilder constructor; buildUrl reads the node's
     * name only when the mode is not 2.
     */
    public int mode = 1;

    public ConfigNode node;
    public JSONObject data;
    public Executable handler;
    public Dispatcher dispatcher;
    public Dispatcher fallbackDispatcher;

    public String eventName;
    public Map<String, Object> context;
    public String url;
    public String host;
    public Map<String, Object> params;

    /**
     * The map passed here becomes context, not params; params is filled later by parseParams from
     * the URL query.
     */
    public NetRequest(ConfigNode node, JSONObject data, Map<String, Object> params) {
        this.node = node;
        this.data = data;
        this.context = params;
    }

    public NetRequest(StringBuilder jsString, JSONObject data, Map<String, Object> params) {
        this.mode = 2;
        this.data = data;
        this.context = params;
    }

    /**
     * In mode 2 the url field is used as it stands. The host from Uri.parse is cut at the first
     * occurrence of one separator string, then at the index of another if it is present.
     * Parameters are parsed even when no host was found.
     */
    private void buildUrl() {
        if (mode != 2) {
            if (node == null) {
                return;
            }
            url = node.getNodeName();
        }

        if (!TextUtils.isEmpty(url)) {
            host = Uri.parse(url).getHost();
        }
        // Trim the host at the first separator characters
        if (!TextUtils.isEmpty(host)) {
            host = host.split(StringHelper.getString("QA=="))[0];
            int i = host.indexOf(StringHelper.getString("VQ=="));
            if (i == -1) {
                i = host.length();
            }
            host = host.substring(0, i);
        }

        parseParams(url);
    }

    /**
     * A RequestExecutor goes into dispatcher and any other Dispatcher into fallbackDispatcher;
     * attaching a second of the same kind replaces the first.
     */
    public void attachDispatcher(Dispatcher dispatcher) {
        if (dispatcher instanceof RequestExecutor) {
            this.dispatcher = dispatcher;
        } else {
            this.fallbackDispatcher = dispatcher;
        }
    }

    /**
     * buildUrl must run first, because the scheduler call is keyed by the host it derives and
     * params is set there too.
     */
    public void execute() {
        buildUrl();
        if (this.handler != null) {
            handler.run();
        } else {
            Scheduler.getInstance().schedule(host, this, new ScheduleCallback() {
            });
        }
    }

    public Map<String, Object> getContext() {
        return context;
    }

    public JSONObject getPayload() {
        return data;
    }
    public String getEventName() {
        return eventName;
    }
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public ConfigNode getSourceNode() {
        return node;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setExecutor(Executable handler) {
        this.handler = handler;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * When the query parser returns null, params keeps its earlier value, which is null for a new
     * request. Entries with empty keys are dropped, and string values pass through evaluate, so a
     * marked value is replaced by its result against this request's data.
     */
    private void parseParams(String url) {
        JSONObject data = UrlQueryParser.parse(url);
        if (data == null) {
            return;
        }

        Iterator<String> keys = data.keys();
        params = new HashMap<>();
        while (keys.hasNext()) {
            String key = keys.next();
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            Object value = data.opt(key);
            if (value instanceof String) {
                value = evaluate((String) value, this.data);
            }
            params.put(key, value);
        }

    }

    /**
     * Each attached dispatcher supplies a fresh listener. The main dispatcher's listener runs
     * before the fallback's, and either is skipped when it is absent or yields null.
     */
    public void notifyBefore(Map<String, Object> context) {
        Dispatcher dispatcher = this.dispatcher;
        if (dispatcher != null) {
            DispatchListener l = dispatcher.createDispatcher();
            if (l != null) {
                l.onBefore(this, context);
            }
        }

        if (fallbackDispatcher != null) {
            DispatchListener l = fallbackDispatcher.createDispatcher();
            if (l != null) {
                l.onBefore(this, context);
            }
        }
    }

    /**
     * Same order and null handling as notifyBefore, but calling onAfter with the given map.
     */
    public void notifyAfter(Map<String, Object> params) {
        Dispatcher dispatcher = this.dispatcher;
        if (dispatcher != null) {
            DispatchListener l = dispatcher.createDispatcher();
            if (l != null) {
                l.onAfter(this, params);
            }
        }

        if (fallbackDispatcher != null) {
            DispatchListener l = fallbackDispatcher.createDispatcher();
            if (l != null) {
                l.onAfter(this, params);
            }
        }
    }
}
