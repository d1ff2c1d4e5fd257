// Stand-in for the ad SDK's expression functions: the functions a template's expressions may call, by name.
package com.bytedance.adsdk.expression;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class FunctionRegistry {
    public interface Function {
        Object invoke(JSONObject data, Object[] args);
    }

    private static final Map<String, Function> functions = new ConcurrentHashMap<>();

    public static void register(String name, Function function) {
        functions.put(name, function);
    }

    public static Function get(String name) {
        Function function = name == null ? null : functions.get(name);
        if (function == null) {
            throw new IllegalArgumentException("unknown function: " + name);
        }
        return function;
    }
}
