/*
 * Tries an ordered list of decode paths on the same data until one yields a resource, collecting
 * each failure so that a single exception can describe them all. A pooled list of throwables is
 * borrowed for each load and returned afterward. The description is built once in the constructor
 * and names the data, resource and transcode classes for error messages.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {
   public final List<? extends DecodePath<Data, ResourceType, Transcode>> decodePaths;
   public final String description;
   public final Pools.Pool<List<Throwable>> listPool;

   public LoadPath(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass, List<DecodePath<Data, ResourceType, Transcode>> decodePaths, Pools.Pool<List<Throwable>> listPool) {
      this.listPool = listPool;
      // An empty list is rejected up front, so load always has at least one path to try.
      if (decodePaths.isEmpty()) {
         throw new IllegalArgumentException(StringHelper.getString(""));
      } else {
         this.decodePaths = decodePaths;
         this.description = StringHelper.getString("") + dataClass.getSimpleName() + StringHelper.getString("") + resourceClass.getSimpleName() + StringHelper.getString("") + transcodeClass.getSimpleName() + StringHelper.getString("");
      }
   }

   public Resource<Transcode> load(DataRewinder<Data> rewinder, @NonNull Options options, int width, int height, DecodePath.DecodeCallback<ResourceType> callback) throws LoadFailedException {
      List<Throwable> throwables = this.listPool.acquire();
      SdkUtils.requireNonNull(throwables);

      Resource result;
      try {
         int i = 0;

         // Paths are tried in list order, and the first non-null result wins.
         for(int size = this.decodePaths.size(); i < size; ++i) {
            DecodePath<Data, ResourceType, Transcode> path = this.decodePaths.get(i);

            try {
               result = path.decode(rewinder, width, height, options, callback);
            } catch (LoadFailedException e) {
               throwables.add(e);
               // A failing path is treated like a null result, and the next path is tried.
               result = null;
            }

            if (result != null) {
               return result;
            }
         }

         // The list is copied because the pooled original goes back to the pool in finally and may
         // be reused.
         throw new LoadFailedException(this.description, new ArrayList(throwables));
      } finally {
         // This runs on both return and throw, so the borrowed list is always given back.
         this.listPool.release(throwables);
      }

   }

   @Override
   public String toString() {
      return StringHelper.getString("") + Arrays.toString(this.decodePaths.toArray()) + "}";
   }
}
