/*
 * Builds a disk cache in the directory given by CacheDirectoryProvider, with a limit of 262144000
 * bytes (250 MB).
 */
package app.download.core;

import android.content.Context;

public final class InternalDiskCacheFactory extends DiskCacheFactory {
   public InternalDiskCacheFactory(Context context) {
      super(new CacheDirectoryProvider(context, StringHelper.getString("")), 262144000L);
   }
}
