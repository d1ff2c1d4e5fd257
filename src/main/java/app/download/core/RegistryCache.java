/*
 * Holds load paths keyed by ClassKey2, an atomic slot for a single key, and a shared constant
 * path. EMPTY_LOADER maps Object to Object and gives a non-null entry whose only decode path has
 * an empty decoder list and an identity transcoder.
 */
package app.download.core;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class RegistryCache {

    // 空加载路径常量
    public static final LoadPath<?, ?, ?> EMPTY_LOADER = new LoadPath(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(),
                    new IdentityTranscoder(), null)), null);

    // 加载路径缓存映射
    public final ArrayMap<ClassKey2, LoadPath<?, ?, ?>> entries = new ArrayMap<>();

    // 缓存的键引用
    public final AtomicReference<ClassKey2> cachedKey = new AtomicReference<>();
}
