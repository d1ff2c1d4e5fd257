/*
 * Maps cache keys to files in a lazily opened disk LRU cache that keeps one value file per entry.
 * Each key is first turned into a safe key by SafeKeyGenerator. Reads return the entry's file,
 * writes let an EncoderEntry encode data straight into the editor's file, and deletes remove the
 * entry. Writes to one safe key are serialised by a per-key lock from WriteLocker. I/O failures
 * are logged when warn logging is on and are otherwise swallowed rather than propagated.
 */
package app.download.core;

import android.util.Log;

import java.io.File;
import java.io.IOException;

public class DiskLruCacheWrapper implements DiskCache {
   public static final String TAG = StringHelper.getString("");
   public final File directory;
   public final long maxSize;
   public final SafeKeyGenerator safeKeyGenerator;
   /**
    * Null until getDiskCache first runs; every access goes through that synchronized method.
    */
   public DiskLruCache diskLruCache;
   
   @Deprecated
   public DiskLruCacheWrapper(File directory, long maxSize) {
      this.directory = directory;
      this.maxSize = maxSize;
      this.safeKeyGenerator = new SafeKeyGenerator();
   }
   
   /**
    * Shared by all writes; holds the map of per-key locks and a pool of spare locks.
    */
   public final WriteLocker writeLocker = new WriteLocker();
   
   /**
    * Opens the cache with app version 1 and one value per entry on first use; synchronized so
    * concurrent first callers share one instance. If open throws, the field stays null and the
    * next call tries again.
    */
   public final synchronized DiskLruCache getDiskCache() throws IOException {
      if (this.diskLruCache == null) {
         this.diskLruCache = DiskLruCache.open(this.directory, 1, 1, this.maxSize);
      }
      
      return this.diskLruCache;
   }

   @Override
   public File getCacheFile(CacheKey2 key) {
      String safeKey = this.safeKeyGenerator.getSafeKey(key);
      // Level 2 is Log.VERBOSE, so the message is only built when verbose logging is enabled for
      // TAG.
      if(Log.isLoggable(TAG, 2)) {
         StringBuilder message = new StringBuilder();
         message.append(StringHelper.getString(""));
         message.append(safeKey);
         message.append(StringHelper.getString(""));
         message.append(key);
         Log.v(TAG, message.toString());
      }
      
      File result = null;
      
      lookup: {
         DiskLruCache.Snapshot snapshot;
         try {
            snapshot = this.getDiskCache().get(safeKey);
         } catch (IOException e) {
            // Level 5 is Log.WARN; logged or not, a read failure yields null, the same as a
            // missing entry.
            if(Log.isLoggable(TAG, 5)) {
               Log.w(TAG, StringHelper.getString(""), e);
               result = null;
               break lookup;
            }
            result = null;
            break lookup;
         }

         if(snapshot != null) {
            // Index 0 because the cache was opened with one value per entry.
            result = snapshot.files[0];
         } else {
            result = null;
         }
      }
      
      return result;
   }

   @Override
   public void write(CacheKey2 key, Writer writer) {
      String safeKey = this.safeKeyGenerator.getSafeKey(key);
      // Take the per-key write lock, reusing a pooled lock when one is free
      WriteLocker locker = this.writeLocker;
      WriteLocker.WriteLock writeLock;
      synchronized (locker) {
         // Writers of the same safe key share one lock object. holdCount is raised inside the
         // locker's monitor, and the blocking lock() call happens outside it, so waiting on a busy
         // key does not hold up writers of other keys.
         writeLock = locker.locks.get(safeKey);
         if (writeLock == null) {
            WriteLocker.WriteLockPool lockPool = locker.writeLockPool;
            synchronized (lockPool.pool) {
               writeLock = lockPool.pool.poll();
            }
            if (writeLock == null) {
               writeLock = new WriteLocker.WriteLock();
            }
            locker.locks.put(safeKey, writeLock);
         }
         writeLock.holdCount++;
      }
      writeLock.lock.lock();

      try {
         if(Log.isLoggable(TAG, 2)) {
            StringBuilder message = new StringBuilder();
            message.append(StringHelper.getString(""));
            message.append(safeKey);
            message.append(StringHelper.getString(""));
            message.append(key);
            Log.v(TAG, message.toString());
         }
         
         try {
            DiskLruCache cache = this.getDiskCache();
            DiskLruCache.Snapshot current = cache.get(safeKey);
            // An entry already present means an earlier writer finished first, so this write is
            // skipped; the finally block still releases the lock.
            if(current != null) {
               return;
            }
            
            DiskLruCache.Editor editor = cache.edit(safeKey);
            // A null editor becomes an IllegalStateException, which the IOException handler below
            // does not catch, so it reaches the caller after the lock is released.
            if(editor == null) {
               StringBuilder message = new StringBuilder();
               message.append(StringHelper.getString(""));
               message.append(safeKey);
               throw new IllegalStateException(message.toString());
            }
            
            try {
               File file = editor.getFile(0);
               // The edit is committed only when the encoder returns true.
               if(((EncoderEntry) writer).encoder.write(((EncoderEntry) writer).data, file, ((EncoderEntry) writer).options)) {
                  DiskLruCache.completeEdit(editor.cache, editor, true);
                  editor.committed = true;
               }
            } finally {
               // Any exit that did not commit, whether the encoder returned false or something
               // threw, aborts the edit; abort's own IOException is ignored.
               if(!editor.committed) {
                  try {
                     editor.abort();
                  } catch (IOException ignored) {
                  }
               }

            }
         } catch (IOException e) {
            if(Log.isLoggable(TAG, 5)) {
               Log.w(TAG, StringHelper.getString(""), e);
               return;
            }
            
            return;
         }
      } finally {
         // Runs on every exit, including the early return for an existing entry and thrown
         // exceptions.
         this.writeLocker.release(safeKey);

      }
   }

   /**
    * Removes the entry for the key. An I/O error is logged at warn level when that level is
    * enabled and is otherwise ignored.
    */
   public void delete(CacheKey2 key) {
      String safeKey = this.safeKeyGenerator.getSafeKey(key);

      try {
         this.getDiskCache().remove(safeKey);
         return;
      } catch (IOException e) {
         if(Log.isLoggable(TAG, 5)) {
            Log.w(TAG, StringHelper.getString(""), e);
            return;
         }
         
         return;
      }
   }
}
