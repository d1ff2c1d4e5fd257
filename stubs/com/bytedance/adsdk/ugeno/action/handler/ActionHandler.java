// Stand-in for the ad SDK's template action: runs one action of a gesture on its widget.
package com.bytedance.adsdk.ugeno.action.handler;

import com.bytedance.adsdk.ugeno.action.ActionFactory;
import com.bytedance.adsdk.ugeno.action.ActionFactoryRegistry;
import com.bytedance.adsdk.ugeno.action.ActionGroup;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.HashMap;
import java.util.Map;

public abstract class ActionHandler {
    public final BaseWidget host;
    public final String origin;
    public final ActionGroup.Action action;

    public ActionHandler(BaseWidget host, String origin, ActionGroup.Action action) {
        this.host = host;
        this.origin = origin;
        this.action = action;
    }

    public abstract void execute();

    public void finish() {
    }

    /** Finds the handler of an action by its key, else by its host, among ActionFactoryRegistry's factories. */
    public static class ActionRouter {
        private static Map<String, ActionFactory> factories;

        public static synchronized ActionHandler route(BaseWidget host, String origin, ActionGroup.Action action) {
            if (factories == null) {
                factories = new HashMap<>();
                for (ActionFactory factory : new ActionFactoryRegistry().getActionFactories()) {
                    factories.put(factory.getType(), factory);
                }
            }
            ActionFactory factory = factories.get(action.getKey());
            if (factory == null) {
                factory = factories.get(action.getHost());
            }
            return factory == null ? null : factory.create(host, origin, action);
        }
    }
}
