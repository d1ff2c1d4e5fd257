// Stand-in for the ad SDK's gesture component lookup: the factories of ViewHandlerRegistry by their type.
package com.bytedance.adsdk.ugeno.action;

import java.util.HashMap;
import java.util.Map;

public class ComponentFactory {
    private static Map<String, HandlerFactory> factories;

    public static synchronized HandlerFactory getFactory(String type) {
        if (factories == null) {
            factories = new HashMap<>();
            for (HandlerFactory factory : new ViewHandlerRegistry().getHandlerFactories()) {
                factories.put(factory.getType(), factory);
            }
        }
        return type == null ? null : factories.get(type);
    }
}
