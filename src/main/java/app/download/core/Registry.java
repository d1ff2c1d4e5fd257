/*
 * Collects the components a loading pipeline looks up by type: encoders, resource encoders,
 * decoders grouped in named buckets, model loader factories, rewinders, transcoders and header
 * parsers, each kept in its own holder. Each append or register method locks that holder while
 * changing it and returns this, so calls can be chained. The constructor fixes the decoder bucket
 * order, with BUCKET_PREPEND first and BUCKET_APPEND last around three buckets from StringHelper.
 * getModelLoaders caches loader lists per model class and keeps only the loaders that accept the
 * given model. The nested exceptions report a missing component.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 负责将编码器、解码器和转码器组合在一起。
 */
public class Registry {
    /**
     * Set in the static block below; setResourceDecoderBucketPriorityList puts it at the front of
     * the decoder bucket order and BUCKET_APPEND at the end.
     */
    public static final String BUCKET_PREPEND;
    public static final String BUCKET_APPEND;

    public final EncoderList encoders;
    public final ConverterIndex decoders;
    public final TypeCache sourceEncoders;
    public final EncoderRegistry resourceEncoders;
    /**
     * A single pool of Throwable lists, handed to ModelLoaderRegistry in the constructor.
     */
    public final Pools.Pool<List<Throwable>> listPool;
    public final ModelLoaderRegistry modelLoaders;
    public final RegistryCache resourceDecoders;
    public final ConverterRegistry transcoders;
    public final FactoryRegistry rewinders;
    public final HeaderParserList headerParsers;

    static {
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        BUCKET_PREPEND = StringHelper.getString("");
        BUCKET_APPEND = StringHelper.getString("");
    }

    /**
     * listPool must exist before modelLoaders, which receives it. The bucket order is set last,
     * once decoders has been built.
     */
    public Registry() {
        sourceEncoders = new TypeCache();
        resourceDecoders = new RegistryCache();
        listPool = PoolUtil.createListPool();
        modelLoaders = new ModelLoaderRegistry(listPool);
        encoders = new EncoderList();
        decoders = new ConverterIndex();
        resourceEncoders = new EncoderRegistry();
        rewinders = new FactoryRegistry();
        transcoders = new ConverterRegistry();
        headerParsers = new HeaderParserList();
        List<String> accountConfigBuckets = Arrays.asList(
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString("")
        );
        setResourceDecoderBucketPriorityList(accountConfigBuckets);
    }

    /**
     * Builds the order BUCKET_PREPEND, the given buckets, BUCKET_APPEND. Under the decoders lock
     * it then adds back any bucket already in keys but missing from that list, keeping their old
     * relative order. Example: old keys [x, b] and new list [P, a, b, A] give [P, a, b, A, x].
     */
    private void setResourceDecoderBucketPriorityList(List<String> buckets) {
        List<String> priorityList = new ArrayList<>(buckets);
        priorityList.add(0, BUCKET_PREPEND);
        priorityList.add(BUCKET_APPEND);
        ConverterIndex index = decoders;
        synchronized (index) {
            List<String> previousBuckets = new ArrayList<>(index.keys);
            index.keys.clear();
            index.keys.addAll(priorityList);
            // buckets not named in the new list keep their place after it
            for (String bucket : previousBuckets) {
                if (!priorityList.contains(bucket)) {
                    index.keys.add(bucket);
                }
            }
        }
    }

    @NonNull
    public <Data> Registry appendEncoder(@NonNull Class<Data> dataClass, @NonNull Encoder<Data> encoder) {
        EncoderList list = encoders;
        synchronized (list) {
            list.entries.add(new EncoderList.Entry(dataClass, encoder));
        }
        return this;
    }

    @NonNull
    public <TResource> Registry appendResourceEncoder(@NonNull Class<TResource> resourceClass,
                                                      @NonNull ResourceEncoder<TResource> resourceEncoder) {
        EncoderRegistry registry = resourceEncoders;
        synchronized (registry) {
            registry.entries.add(new EncoderRegistry.Entry(resourceClass, resourceEncoder));
        }
        return this;
    }

    @NonNull
    public <Model, Data> Registry appendModelLoader(@NonNull Class<Model> modelClass,
                                                    @NonNull Class<Data> dataClass,
                                                    @NonNull ModelLoaderFactory<Model, Data> factory) {
        ModelLoaderRegistry registry = modelLoaders;
        synchronized (registry) {
            // The factory list is locked inside the registry lock, and the new entry goes after
            // every loader added earlier.
            ModelLoaderRegistry2 loaderFactory = registry.multiLoaderFactory;
            synchronized (loaderFactory) {
                ModelLoaderRegistry2.Entry<Model, Data> entry = new ModelLoaderRegistry2.Entry<>(modelClass, dataClass, factory);
                List entries = loaderFactory.entries;
                entries.add(entries.size(), entry);
            }
            // Clearing the per-class cache makes getModelLoaders rebuild its lists from the
            // factories instead of returning lists built before this entry was added.
            registry.cache.cachedLoaders.clear();
        }
        return this;
    }

    @NonNull
    public <Data, TResource> Registry appendDecoder(@NonNull String bucketId,
                                                    @NonNull Class<Data> dataClass,
                                                    @NonNull Class<TResource> resourceClass,
                                                    @NonNull ResourceDecoder<Data, TResource> decoder) {
        ConverterIndex index = decoders;
        synchronized (index) {
            // Adds to the list that getHandlers returns for bucketId, while holding the decoders
            // lock.
            index.getHandlers(bucketId).add(new ConverterIndex.IndexEntry(dataClass, resourceClass, decoder));
        }
        return this;
    }

    /**
     * Returns the parser holder's own list, read under the lock, not a copy. An empty list raises
     * NoResultEncoderException.
     */
    @NonNull
    public List<DownloadItem> getImageHeaderParsers() {
        HeaderParserList parserList = headerParsers;
        List<DownloadItem> result;
        synchronized (parserList) {
            result = parserList.items;
        }
        if (result.isEmpty()) {
            throw new NoResultEncoderException();
        }
        return result;
    }

    /**
     * Looks up the loaders for the model's runtime class. On a cache miss, under the registry
     * lock, it builds an unmodifiable list and caches it. Outside the lock it keeps, in order, the
     * loaders whose handles(model) is true, allocating the result only at the first match with
     * room for the loaders left. Example: of [A, B, C], if only B and C accept, a list of capacity
     * 2 holds [B, C]. No match, including an empty list, raises NoModelLoaderException.
     */
    @NonNull
    public <Model> List<ModelLoader<Model, ?>> getModelLoaders(@NonNull Model model) {
        ModelLoaderRegistry registry = modelLoaders;
        List result = null;
        Class modelClass = model.getClass();
        synchronized (registry) {
            ModelLoaderRegistry.LoaderCache.Entry cacheEntry = registry.cache.cachedLoaders.get(modelClass);
            if (cacheEntry != null) {
                result = cacheEntry.loaders;
            }
            if (result == null) {
                result = Collections.unmodifiableList(registry.multiLoaderFactory.getModelLoaders(modelClass));
                registry.cache.put(modelClass, result);
            }
        }
        int size = result.size();
        List<ModelLoader<Model, ?>> validLoaders = Collections.emptyList();
        boolean isEmptyList = true;
        for (int i = 0; i < size; i++) {
            ModelLoader<Model, ?> modelLoader = (ModelLoader<Model, ?>) result.get(i);
            if (modelLoader.handles(model)) {
                if (isEmptyList) {
                    validLoaders = new ArrayList<>(size - i);
                    isEmptyList = false;
                }
                validLoaders.add(modelLoader);
            }
        }
        if (validLoaders.isEmpty()) {
            throw new NoModelLoaderException(model);
        }
        return validLoaders;
    }

    /**
     * Unlike the append methods, this stores the factory keyed by its data class rather than
     * adding it to a list.
     */
    @NonNull
    public Registry registerRewinder(@NonNull Resource.Entry<?> factory) {
        FactoryRegistry registry = rewinders;
        synchronized (registry) {
            registry.factories.put(factory.getDataClass(), factory);
        }
        return this;
    }

    /**
     * Entries are appended, so transcoders registered earlier stay ahead of later ones.
     */
    @NonNull
    public <TResource, Transcode> Registry registerTranscoder(@NonNull Class<TResource> resourceClass,
                                                              @NonNull Class<Transcode> transcodedClass,
                                                              @NonNull ResourceTransformer<TResource, Transcode> transcoder) {
        ConverterRegistry registry = transcoders;
        synchronized (registry) {
            registry.entries.add(new ConverterRegistry.ConverterEntry(resourceClass, transcodedClass, transcoder));
        }
        return this;
    }

    /**
     * Unchecked base for the registry's missing-component errors, so callers are not forced to
     * catch it.
     */
    public static class MissingComponentException extends RuntimeException {
        public MissingComponentException(@NonNull String message) {
            super(message);
        }
    }

    public static class NoSourceEncoderException extends MissingComponentException {
        public NoSourceEncoderException(@NonNull Class<?> dataClass) {
            super(StringHelper.getString("") + dataClass);
        }
    }

    public static final class NoResultEncoderException extends MissingComponentException {
        public NoResultEncoderException() {
            super(StringHelper.getString(""));
        }
    }

    /**
     * getModelLoaders uses the constructor that takes the model object. The other builds its
     * message from a model class and a data class.
     */
    public static class NoModelLoaderException extends MissingComponentException {
        public NoModelLoaderException(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
            super(StringHelper.getString("") + modelClass
                    + StringHelper.getString("") + dataClass);
        }

        public NoModelLoaderException(@NonNull Object model) {
            super(StringHelper.getString("") + model);
        }
    }

    public static final class NoResultEncoderAvailableException extends MissingComponentException {
        public NoResultEncoderAvailableException(@NonNull Class<?> resourceClass) {
            super(StringHelper.getString("") + resourceClass);
        }
    }

    public static class NoTranscoderException extends MissingComponentException {
        public NoTranscoderException(@NonNull Class<?> resourceClass) {
            super(StringHelper.getString("") + resourceClass
                    + StringHelper.getString(""));
        }
    }
}
