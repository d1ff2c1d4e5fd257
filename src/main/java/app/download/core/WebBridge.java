/*
 * Static name-to-handler registry; registering a name again replaces its handler.
 */
package app.download.core;

import java.util.HashMap;

public final class WebBridge {
    public static final HashMap<String, Object> handlers = new HashMap<>();

    public static void register(String name, Object handler) {
        handlers.put(name, handler);
    }
}
