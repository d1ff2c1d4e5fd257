/*
 * Keeps two concurrent name-keyed maps, one of Signer classes and one of Signer instances; the
 * static block registers only RequestSigner's class and leaves the instance map empty.
 */
package app.download.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 提供者注册表
 */
public final class ProviderRegistry {
    public static final Map<String, Class<? extends Signer>> providerClasses;
    public static final Map<String, Signer> providerInstances;

    static {
        StringHelper.getString("");
        providerClasses = new ConcurrentHashMap<>(5);
        providerInstances = new ConcurrentHashMap<>(5);
        providerClasses.put(StringHelper.getString(""), RequestSigner.class);
    }
}
