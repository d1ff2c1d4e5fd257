/*
 * Turns rewindable source data into a final resource in three stages: the first decoder in a fixed
 * list that succeeds, an optional transformation with disk-cache bookkeeping, then a transcoder.
 * decode relies on the callback being a DecodeJob.DecodeCallbackImpl, reads and writes its
 * DecodeJob's state, and leaves any result to cache in the job's deferredEncodeManager. A pooled
 * list collects decoder failures and goes back to the pool once decoding ends, whatever the
 * outcome.
 */
package app.download.core;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DecodePath<DataType, ResourceType, Transcode> {
    public static final String TAG = StringHelper.getString("");

    public final List<? extends ResourceDecoder<DataType, ResourceType>> decoders;
    public final String description;
    public final Class<DataType> dataClass;
    public final Pools.Pool<List<Throwable>> listPool;
    public final ResourceTransformer<ResourceType, Transcode> transcoder;

    public interface DecodeCallback<ResourceType> {
    }

    public DecodePath(Class<DataType> dataType, Class<ResourceType> resourceType, Class<Transcode> transcodeClass, List<? extends ResourceDecoder<DataType, ResourceType>> decoders, ResourceTransformer<ResourceType, Transcode> transcoder, Pools.Pool<List<Throwable>> listPool) {
        this.dataClass = dataType;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.listPool = listPool;
        // The description names the data, resource and transcode classes and is reused as the
        // message of a DecodeException.
        this.description = StringHelper.getString("") + dataType.getSimpleName() + StringHelper.getString("") + resourceType.getSimpleName() + StringHelper.getString("") + transcodeClass.getSimpleName() + StringHelper.getString("");
    }

    public Resource<Transcode> decode(DataRewinder<DataType> rewinder, int width, int height, @NonNull Options options, DecodeCallback<ResourceType> callback) {
        List<Throwable> exceptions = this.listPool.acquire();
        SdkUtils.requireNonNull(exceptions);
        Resource<ResourceType> decoded;
        try {
            decoded = decodeResource(rewinder, width, height, options, exceptions);
        } finally {
            // Released in finally, so the list returns to the pool even when no decoder succeeds
            // and a DecodeException propagates.
            this.listPool.release(exceptions);
        }
        DecodeJob.DecodeCallbackImpl decodeCallback = (DecodeJob.DecodeCallbackImpl) callback;
        DecodeJob decodeJob = decodeCallback.decodeJob;
        DataSource dataSource = decodeCallback.dataSource;
        ResourceEncoder encoder = null;
        Class resourceSubClass = decoded.get().getClass();
        Transformation appliedTransformation;
        Resource transformed;
        // Data read from the resource disk cache is used as is; any other source gets the
        // transformation that the helper picks for the decoded class.
        if (dataSource != DataSource.RESOURCE_DISK_CACHE) {
            appliedTransformation = decodeJob.decodeHelper.getTransformation(resourceSubClass);
            transformed = appliedTransformation.transform(decodeJob.context, decoded, decodeJob.width, decodeJob.height);
        } else {
            transformed = decoded;
            appliedTransformation = null;
        }
        // When the transformation made a new resource, the decoded one is recycled; when it
        // returned the same one, nothing is freed.
        if (!decoded.equals(transformed)) {
            decoded.recycle();
        }
        EncodeStrategy encodeStrategy;
        // With no encoder registered for the result class, the strategy is NONE and encoder stays
        // null.
        if (decodeJob.decodeHelper.imageContext.registry.resourceEncoders.get(transformed.getResourceClass()) != null) {
            encoder = decodeJob.decodeHelper.imageContext.registry.resourceEncoders.get(transformed.getResourceClass());
            if (encoder == null) {
                throw new Registry.NoResultEncoderAvailableException(transformed.getResourceClass());
            }
            encodeStrategy = encoder.getEncodeStrategy(decodeJob.options);
        } else {
            encodeStrategy = EncodeStrategy.NONE;
        }
        // The result counts as coming from an alternate key unless the current source key belongs to the load data
        boolean isSourceKey = false;
        DecodeHelper decodeHelper = decodeJob.decodeHelper;
        CacheKey2 currentSourceKey = decodeJob.currentSourceKey;
        List loadData = decodeHelper.getLoadData();
        int loadDataSize = loadData.size();
        for (int i = 0; i < loadDataSize; i++) {
            if (((ModelLoader.LoadData) loadData.get(i)).sourceKey.equals(currentSourceKey)) {
                isSourceKey = true;
                break;
            }
        }
        boolean isFromAlternateCacheKey = !isSourceKey;
        // Caching here requires an encoder; whether to cache is left to the job's disk cache
        // strategy, given the alternate-key flag, data source and encode strategy.
        if (decodeJob.diskCacheStrategy.shouldCacheResult(isFromAlternateCacheKey, dataSource, encodeStrategy)) {
            if (encoder == null) {
                throw new Registry.NoResultEncoderAvailableException(transformed.get().getClass());
            }
            int ordinal = encodeStrategy.ordinal();
            CacheKey2 key;
            // Ordinal 0 keys the cache by source key and signature only; ordinal 1 adds size,
            // transformation, resource class and options; any other strategy throws.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new IllegalArgumentException(StringHelper.getString("") + encodeStrategy);
                }
                key = new ResourceCacheKey(decodeJob.decodeHelper.imageContext.arrayPool, decodeJob.currentSourceKey, decodeJob.signature, decodeJob.width, decodeJob.height, appliedTransformation, resourceSubClass, decodeJob.options);
            } else {
                key = new DataCacheKey(decodeJob.currentSourceKey, decodeJob.signature);
            }
            // The result is locked and stored in the deferred encode manager so encoding happens
            // later, and the locked wrapper is what gets transcoded.
            LockedResource lockedResult = LockedResource.obtain(transformed);
            transformed = lockedResult;
            DecodeJob.DeferredEncodeManager deferredEncodeManager = decodeJob.deferredEncodeManager;
            deferredEncodeManager.key = key;
            deferredEncodeManager.encoder = encoder;
            deferredEncodeManager.toEncode = lockedResult;
        }
        return this.transcoder.transform(transformed, options);
    }

    @NonNull
    public final Resource<ResourceType> decodeResource(DataRewinder<DataType> rewinder, int width, int height, @NonNull Options options, List<Throwable> exceptions) {
        int size = decoders.size();
        Resource<ResourceType> result = null;
        // Data is rewound before handles() and again before decode(), since handles() may consume
        // part of it.
        for (int i = 0; i < size; i++) {
            ResourceDecoder<DataType, ResourceType> decoder = decoders.get(i);
            try {
                DataType data = rewinder.rewind();
                if (decoder.handles(data, options)) {
                    data = rewinder.rewind();
                    result = decoder.decode(data, width, height, options);
                }
            } catch (IOException | RuntimeException | OutOfMemoryError e) {
                Throwable e2 = e;
                if (Log.isLoggable(TAG, 2)) {
                    Log.v(TAG, StringHelper.getString("") + decoder, e2);
                }
                exceptions.add(e2);
            }
            if (result != null) {
                break;
            }
        }
        if (result != null) {
            return result;
        }
        // The exceptions are copied because the list itself goes back to the pool after decode
        // returns.
        throw new DecodeException(description, new ArrayList(exceptions));
    }

    @Override // java.lang.Object
    public String toString() {
        return StringHelper.getString("") + dataClass + StringHelper.getString("") + decoders + StringHelper.getString("") + transcoder + "}";
    }
}
