// Stand-in for the image library's model loader registry: the loader factories, and the loaders built per model class.
package app.download.core;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
    public final ModelLoaderRegistry2 multiLoaderFactory;
    public final LoaderCache cache = new LoaderCache();

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
        this.multiLoaderFactory = new ModelLoaderRegistry2(throwableListPool);
    }

    /**
     * Unlike Glide's loader cache, this stub has no get or clear, so loaders put here are only
     * stored and never looked up.
     */
    public static class LoaderCache {
        public final Map<Class<?>, Entry<?>> cachedLoaders = new HashMap<>();

        public <Model> void put(Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
            if (cachedLoaders.put(modelClass, new Entry<>(loaders)) != null) {
                throw new IllegalStateException("Already cached loaders for model: " + modelClass);
            }
        }

        public static class Entry<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public Entry(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }
    }
}
