/*
 * Coordinates image loading jobs and the in-memory resources they produce. The constructor wires
 * the engine in as listener of the active-resource set and of the memory cache, so jobs and
 * resources call back here. A finished job registers its resource as active; when that resource is
 * later released it moves to the memory cache or to the recycler. Jobs are kept in a map keyed by
 * cache key and removed when they complete or are cancelled. All of these callbacks assert they
 * run on the main thread, which keeps the maps free of concurrent changes.
 */
package app.download.core;

import android.util.Log;

import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools;

import java.io.File;
import java.util.Map;

public class Engine implements EngineListener, MemoryCache.ResourceRemovedListener, CountedResource.ResourceListener {
   public static final String LOG_TAG = StringHelper.getString("");
   /**
    * Verbose timing logs are enabled only when the log level for this tag allows level 2
    * (VERBOSE), checked once when the class loads.
    */
   public static final boolean VERBOSE_LOGGABLE = Log.isLoggable(StringHelper.getString(""), 2);

   public final ActiveResources activeResources;
   public final MemoryCache memoryCache;
   public final DiskCacheProvider diskCacheFactory;
   public final DecodeJobFactory decodeJobFactory;
   public final DualCache jobs;
   public final EngineJobFactory engineJobFactory;
   public final ResourceRecycler resourceRecycler;
   public final JobTracker jobTracker;

   public Engine(
      MemoryCache memoryCache,
      DiskCache.ReadCallback diskCacheFactory,
      TaskExecutor sourceExecutor,
      TaskExecutor diskCacheExecutor,
      TaskExecutor sourceUnlimitedExecutor,
      TaskExecutor animationExecutor,
      boolean isActiveResourceRetentionAllowed
   ) {
      // The memory cache must be a SizedLruCache, because its listener is set through a cast; any
      // other type throws ClassCastException here.
      this.memoryCache = memoryCache;
      this.diskCacheFactory = new Engine.DiskCacheProvider(diskCacheFactory);
      this.activeResources = new ActiveResources(isActiveResourceRetentionAllowed);
      this.activeResources.listener = this;
      this.jobTracker = new JobTracker();
      this.jobs = new DualCache();
      this.engineJobFactory = new Engine.EngineJobFactory(sourceExecutor, diskCacheExecutor, sourceUnlimitedExecutor, animationExecutor, this);
      this.decodeJobFactory = new Engine.DecodeJobFactory(this.diskCacheFactory);
      this.resourceRecycler = new ResourceRecycler();
      ((SizedLruCache)memoryCache).listener = this;
   }

   public void onEngineJobCancelled(EngineJob<?> engineJob, CacheKey2 key) {
      BitmapUtils.assertMainThread();
      Map map = this.jobs.getJobMap(engineJob.onlyRetrieveFromCache);
      // The entry is removed only if it is still this job, so a newer job stored under the same
      // key stays in place.
      if (engineJob.equals(map.get(key))) {
         map.remove(key);
      }
   }

   public void onEngineJobComplete(EngineJob<?> engineJob, CacheKey2 key, CountedResource<?> resource) {
      BitmapUtils.assertMainThread();
      if (resource != null) {
         // Setting the key and the listener means that releasing the resource later calls
         // onResourceReleased with this key.
         resource.key = key;
         resource.listener = this;
         // Resources that are not cacheable are never made active; they go straight to the
         // recycler when released.
         if (resource.cacheable) {
            this.activeResources.activate(key, resource);
         }
      }

      Map map = this.jobs.getJobMap(engineJob.onlyRetrieveFromCache);
      if (engineJob.equals(map.get(key))) {
         map.remove(key);
      }
   }

   public void onResourceReleased(CacheKey2 cacheKey, CountedResource<?> resource) {
      BitmapUtils.assertMainThread();
      // The weak reference is dropped from the active set and cleared before the resource moves
      // on, so it is never both active and cached.
      ActiveResources.ResourceWeakReference ref = this.activeResources.activeRefs.remove(cacheKey);
      if (ref != null) {
         ref.resource = null;
         ref.clear();
      }
      if (resource.cacheable) {
         ((SizedLruCache)this.memoryCache).putResource(cacheKey, resource);
      } else {
         this.resourceRecycler.recycle(resource);
      }
   }

   /**
    * Logs the message, the milliseconds elapsed since startTime and the key in one line.
    */
   public static void logWithTime(String message, long startTime, CacheKey2 key) {
      Log.v(
         LOG_TAG, UiStringHelper.newBuilderWithString(message).append(StringHelper.getString("")).append(ElapsedTimer.elapsedMillis(startTime)).append(StringHelper.getString("")).append(key).toString()
      );
   }

   public static class DiskCacheProvider implements DecodeJob.DiskCacheSource {
      public final DiskCache.ReadCallback diskCacheFactory;
      /**
       * volatile makes a fully built cache visible to threads that read it outside the lock in
       * getDiskCache.
       */
      public volatile DiskCache diskCache;

      public DiskCacheProvider(DiskCache.ReadCallback factory) {
         this.diskCacheFactory = factory;
      }

      /**
       * Builds the disk cache lazily with double-checked locking. If the base cache dir is
       * missing, or the subdirectory cannot be created and does not already exist, a NoOpCache is
       * used instead, so callers never receive null.
       */
      public DiskCache getDiskCache() {
         if (this.diskCache == null) {
            synchronized (this) {
               if (this.diskCache == null) {
                  // Creates the cache only when its directory exists or can be made.
                  DiskCacheFactory factory = (DiskCacheFactory) this.diskCacheFactory;
                  // The factory and its directory getter must be DiskCacheFactory and
                  // CacheDirectoryProvider, because both are used through casts.
                  CacheDirectoryProvider dirGetter = (CacheDirectoryProvider) factory.cacheDirGetter;
                  File cacheDir = dirGetter.context.getCacheDir();
                  DiskLruCacheWrapper created = null;
                  if (cacheDir == null) {
                     cacheDir = null;
                  } else if (dirGetter.dirName != null) {
                     // With a non-null dirName the cache lives in a subdirectory of the app cache
                     // dir; otherwise it uses that dir itself.
                     cacheDir = new File(cacheDir, dirGetter.dirName);
                  }
                  if (cacheDir != null && (cacheDir.mkdirs() || cacheDir.exists() && cacheDir.isDirectory())) {
                     long cacheSize = factory.cacheSize;
                     created = new DiskLruCacheWrapper(cacheDir, cacheSize);
                  }
                  this.diskCache = created;
               }

               if (this.diskCache == null) {
                  this.diskCache = new NoOpCache();
               }
            }
         }

         return this.diskCache;
      }
   }

   @VisibleForTesting
   public static class DecodeJobFactory {
      public final DecodeJob.DiskCacheSource diskCacheProvider;
      /**
       * The pool holds up to 150 idle decode jobs; each new job gets the pool itself, so it can be
       * handed back for reuse.
       */
      public final Pools.Pool<DecodeJob<?>> decodeJobPool = PoolUtil.createSimplePool(150, new PoolUtil.Factory<DecodeJob<?>>() {
         @Override
         public DecodeJob<?> create() {
            return new DecodeJob(DecodeJobFactory.this.diskCacheProvider, DecodeJobFactory.this.decodeJobPool);
         }
      });
      public int jobCount;

      public DecodeJobFactory(DecodeJob.DiskCacheSource diskCacheProvider) {
         this.diskCacheProvider = diskCacheProvider;
      }
   }

   @VisibleForTesting
   public static class EngineJobFactory {
      public final EngineListener listener;
      public final TaskExecutor diskCacheExecutor;
      public final TaskExecutor animationExecutor;
      public final TaskExecutor sourceExecutor;
      public final TaskExecutor sourceUnlimitedExecutor;
      /**
       * Works like the decode pool: up to 150 idle engine jobs, each built with the four
       * executors, the listener and the pool it returns to.
       */
      public final Pools.Pool<EngineJob<?>> jobPool = PoolUtil.createSimplePool(150, new PoolUtil.Factory<EngineJob<?>>() {
         @Override
         public EngineJob<?> create() {
            return new EngineJob(
               EngineJobFactory.this.sourceExecutor,
               EngineJobFactory.this.diskCacheExecutor,
               EngineJobFactory.this.sourceUnlimitedExecutor,
               EngineJobFactory.this.animationExecutor,
               EngineJobFactory.this.listener,
               EngineJobFactory.this.jobPool
            );
         }
      });

      public EngineJobFactory(
         TaskExecutor sourceExecutor,
         TaskExecutor diskCacheExecutor,
         TaskExecutor sourceUnlimitedExecutor,
         TaskExecutor animationExecutor,
         EngineListener listener
      ) {
         this.sourceExecutor = sourceExecutor;
         this.diskCacheExecutor = diskCacheExecutor;
         this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
         this.animationExecutor = animationExecutor;
         this.listener = listener;
      }
   }

   /**
    * Pairs a job with the callback it was started for, so that one can be found from the other.
    */
   public static class JobCallbackPair {
      public final TaskCallback3 resource;
      public final EngineJob<?> job;

      public JobCallbackPair(TaskCallback3 resource, EngineJob<?> job) {
         this.resource = resource;
         this.job = job;
      }
   }
}
