/*
 * Keeps one UrlRuleRegistry per namespace, created on first request from the environment's
 * context, config and options. get allows only namespaces in allowedNamespaces plus one fixed name
 * and throws IllegalArgumentException for others. The listener set is only added to and removed
 * from here.
 */
package com.bytedance.sdk.component.bridge;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 注册表管理类, 负责 {@link UrlRuleRegistry} 的创建与获取
 */
public class MethodRegistry {
    public BridgeEnvironment environment;
    public Map<String, UrlRuleRegistry> instances;
    public Collection<String> allowedNamespaces;
    public Set<RegistryListener> listeners;

    /**
     * An existing registry is refreshed with configJson only when it is non-null; get passes null,
     * so through get a registry is created once and never updated.
     */
    private UrlRuleRegistry getOrCreate(String namespace, JSONObject configJson) {
        UrlRuleRegistry registry = instances.get(namespace);
        if (registry == null) {
            registry = new UrlRuleRegistry(namespace, environment.getRegistryContext(), environment.getRegistryConfig(), environment.getRegistryOptions(), configJson);
            instances.put(namespace, registry);
        } else {
            if (configJson != null) {
                registry.update(configJson);
            }
        }
        return registry;
    }


    public UrlRuleRegistry get(String namespace) {
        if (allowedNamespaces.contains(namespace) || TextUtils.equals(namespace, StringHelper.getString(""))) {
            return getOrCreate(namespace, null);
        }
        throw new IllegalArgumentException(UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(StringHelper.getString("")), namespace, ""));
    }

    public void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    public interface RegistryListener {

    }

}
