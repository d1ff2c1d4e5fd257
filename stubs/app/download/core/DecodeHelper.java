// Stand-in for the image library's decode helper (the engine's job runner is not rebuilt): the image context of a
// load, its keys, disk cache and cache strategy, its transformations by resource class and the load data of its model.
package app.download.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DecodeHelper<Transcode> {
    public GlideContext imageContext;
    public Object model;
    public int width;
    public int height;
    public Options options;
    public Map<Class<?>, Transformation<?>> transformations;
    public final List<ModelLoader.LoadData<?>> loadData = new ArrayList<>();
    public boolean isLoadDataSet;
    public final List<CacheKey2> cacheKeys = new ArrayList<>();
    public boolean isCacheKeysSet;
    public Class<?> resourceClass = Object.class;
    public CacheKey2 signature;
    public CachePolicy diskCacheStrategy;
    public Priority priority;
    public DecodeJob.DiskCacheSource diskCacheProvider;

    public DiskCache getDiskCache() {
        return diskCacheProvider.getDiskCache();
    }

    /** The encoder that writes data of this class to the disk cache. */
    public <X> Encoder<X> getEncoder(X data) {
        @SuppressWarnings("unchecked")
        Encoder<X> encoder = (Encoder<X>) imageContext.registry.encoders.getEncoder(data.getClass());
        if (encoder == null) {
            throw new Registry.NoSourceEncoderException(data.getClass());
        }
        return encoder;
    }

    /** Whether some decoder of the registry turns data of this class into the resource class. */
    public boolean hasLoadPath(Class<?> dataClass) {
        return !imageContext.registry.decoders.collectResourceClasses(dataClass, resourceClass).isEmpty();
    }

    /** The source and alternate keys of the load data, each once. */
    public List<CacheKey2> getCacheKeys() {
        if (!isCacheKeysSet) {
            isCacheKeysSet = true;
            cacheKeys.clear();
            for (ModelLoader.LoadData<?> data : getLoadData()) {
                if (!cacheKeys.contains(data.sourceKey)) {
                    cacheKeys.add(data.sourceKey);
                }
                for (CacheKey2 key : data.alternateKeys) {
                    if (!cacheKeys.contains(key)) {
                        cacheKeys.add(key);
                    }
                }
            }
        }
        return cacheKeys;
    }

    /** The transformation for the resource class, or for the nearest class it extends. */
    @SuppressWarnings("unchecked")
    public <Z> Transformation<Z> getTransformation(Class<Z> resourceClass) {
        // This takes the first assignable entry in the map's own order and does no exact-class
        // lookup first. Where nothing matches it returns null. Glide's DecodeHelper checks the
        // exact class first and returns its unit transformation when nothing matches, or throws
        // IllegalArgumentException when a transformation is required and none is set.
        if (transformations != null) {
            for (Map.Entry<Class<?>, Transformation<?>> entry : transformations.entrySet()) {
                if (entry.getKey().isAssignableFrom(resourceClass)) {
                    return (Transformation<Z>) entry.getValue();
                }
            }
        }
        return null;
    }

    /** The load data of every model loader of the model that can load it. */
    @SuppressWarnings("unchecked")
    public List<ModelLoader.LoadData<?>> getLoadData() {
        if (!isLoadDataSet) {
            isLoadDataSet = true;
            loadData.clear();
            if (imageContext != null && model != null) {
                List<ModelLoader<Object, ?>> loaders = imageContext.registry.getModelLoaders(model);
                for (ModelLoader<Object, ?> loader : loaders) {
                    ModelLoader.LoadData<?> current = loader.buildLoadData(model, width, height, options);
                    if (current != null) {
                        loadData.add(current);
                    }
                }
            }
        }
        return loadData;
    }
}
