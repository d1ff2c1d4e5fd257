/*
 * Looks up model loaders registered as entries, each pairing a model class, a data class and a
 * factory. Lookups walk the entries in registration order and build a loader from each matching
 * factory. Factories receive the registry itself, so they may run nested lookups while being
 * built; the methods are synchronized and Java monitors are re-entrant, so such calls on the same
 * thread go ahead. inUseEntries marks entries whose factory is running, so nested lookups skip
 * them. Any exception clears the whole set.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A class that manages and provides lookups for
 * {@link ModelLoader}s,
 */
public class ModelLoaderRegistry2 {
  public static final Marker MARKER = new Marker();
  public static final ModelLoader<Object, Object> EMPTY_MODEL_LOADER = new NullModelLoader();

  public final Marker lock;
  /**
   * Kept in registration order, which is the order lookups return loaders in.
   */
  public final List<Entry<?, ?>> entries = new ArrayList<>();
  public final Pools.Pool<List<Throwable>> listPool;
  /**
   * Entries whose factory is being built right now; lookups skip them so a factory cannot recurse
   * into itself.
   */
  public final Set<Entry<?, ?>> inUseEntries = new HashSet<>();

  public ModelLoaderRegistry2(@NonNull Pools.Pool<List<Throwable>> listPool) {
    this.listPool = listPool;
    this.lock = MARKER;
  }
  
  /**
   * Returns one loader when exactly one entry matches, a MultiModelLoader of all matches when
   * several do, and EMPTY_MODEL_LOADER when none matched but some were skipped as in use. Matching
   * is by assignability: an entry for Object matches every model class. Example: entries (String,
   * InputStream) and (Object, InputStream) both match build(String, InputStream), giving a
   * two-loader MultiModelLoader.
   */
  @NonNull
  public synchronized <Model, Data> ModelLoader<Model, Data> build(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
    try {
      List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
      
      boolean ignoredAnyEntries = false;
      
      for (Entry<?, ?> entry : this.entries) {
        if (this.inUseEntries.contains(entry)) {
          ignoredAnyEntries = true;
          continue;
        }
        
        boolean modelMatches = false;
        
        if (entry.modelClass.isAssignableFrom(modelClass)) {
          modelMatches = true;
        }
        
        if (modelMatches && entry.dataClass.isAssignableFrom(dataClass)) {
          // Marked in use only while its factory runs, so a factory asking for the same types gets
          // the other matches instead of itself.
          this.inUseEntries.add(entry);
          loaders.add(this.<Model, Data>buildModelLoader(entry));
          this.inUseEntries.remove(entry);
        }
      }
      
      Object result;
      
      if (loaders.size() > 1) {
       Marker factory = this.lock;
       Pools.Pool<List<Throwable>> pool = this.listPool;
       
        if (factory == null) {
          throw null;
        }
        
       result = new MultiModelLoader(loaders, pool);
      } else if (loaders.size() == 1) {
        result = loaders.get(0);
      } else {
        // No match with nothing skipped means the types are unsupported and an exception is
        // thrown. If something was skipped during a nested lookup, the empty loader is returned
        // instead so the outer build can go on.
        if (!ignoredAnyEntries) {
          throw new com.bumptech.glide.Registry.NoModelLoaderAvailableException(modelClass, dataClass);
        }
        
        result = EMPTY_MODEL_LOADER;
      }
      
      return (ModelLoader) result;
    } catch (Throwable e) {
      // Clearing the whole set, not just one entry, also unmarks entries held by outer lookups
      // further up the same call chain, since the exception unwinds through them too.
      this.inUseEntries.clear();
      throw e;
    }
  }

  /**
   * Builds a loader from every entry that is not in use and whose model class accepts modelClass,
   * whatever its data class; the list is empty when nothing matches.
   */
  @NonNull
  public synchronized <Model> List<ModelLoader<Model, ?>> getModelLoaders(@NonNull Class<Model> modelClass) {
    try {
      ArrayList loaders = new ArrayList();
      for (Entry<?, ?> entry : this.entries) {
        if (this.inUseEntries.contains(entry) || !entry.modelClass.isAssignableFrom(modelClass)) {
          continue;
        }
        
        this.inUseEntries.add(entry);
        ModelLoader loader = entry.factory.build(this);
        SdkUtils.requireNonNull(loader);
        loaders.add(loader);
        this.inUseEntries.remove(entry);
      }
      return loaders;
    } catch (Throwable e) {
      this.inUseEntries.clear();
      throw e;
    }
  }

  /**
   * Collects the distinct data classes of entries that accept modelClass, in registration order,
   * keeping the first occurrence; it ignores inUseEntries. Example: entries (Object, InputStream),
   * (String, InputStream) and (String, File) give [InputStream, File] for String.
   */
  @NonNull
  public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
    ArrayList dataClasses = new ArrayList();
    Iterator iterator = this.entries.iterator();
    
    while(true) {
      Entry entry;
      do {
        do {
          if(!iterator.hasNext()) {
            return dataClasses;
          }
          
          entry = (Entry)iterator.next();
        } while(dataClasses.contains(entry.dataClass));
      } while(!entry.modelClass.isAssignableFrom(modelClass));
      
      dataClasses.add(entry.dataClass);
    }
    
  }

  /**
   * Not synchronized itself; build calls it while already holding the registry's lock.
   */
  @NonNull
  public final <Model, Data> ModelLoader<Model, Data> buildModelLoader(@NonNull Entry<?, ?> entry) {
    ModelLoader loader = entry.factory.build(this);
    SdkUtils.requireNonNull(loader);
    return loader;
  }

  public static class Marker {}

  /**
   * Handles no model and builds no load data; build returns it when every match was skipped as in
   * use.
   */
  public static class NullModelLoader implements ModelLoader<Object, Object> {
    @Override
    public boolean handles(@NonNull Object model) {
      return false;
    }

    @Override
    @Nullable
    public LoadData<Object> buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
      return null;
    }
  }

  public static class Entry<Model, Data> {
    public final Class<Model> modelClass;
    public final Class<Data> dataClass;
    public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

    public Entry(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
      this.modelClass = modelClass;
      this.dataClass = dataClass;
      this.factory = factory;
    }
  }
}
