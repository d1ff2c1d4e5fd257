/*
 * Base class for loading data of type T from a URI through a ContentResolver. Subclasses open and
 * close the concrete type, while this class handles the fetch lifecycle. loadData opens the URI,
 * keeps the result for cleanup, and reports either success or a missing file to the callback;
 * cleanup closes whatever was opened.
 */
package app.download.core;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
   public static final String logTag = StringHelper.getString("");
   public final ContentResolver contentResolver;
   /**
    * Set by loadData and read by cleanup; it stays null if opening failed.
    */
   public T data;
   public final Uri uri;

   public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
      this.contentResolver = contentResolver;
      this.uri = uri;
   }

   @Override
   public void cleanup() {
      T current = this.data;
      if (current != null) {
         try {
            this.closeData(current);
         } catch (IOException e) {
         }
      }
   }

   public abstract void closeData(T data) throws IOException;

   @Override
   public void cancel() {
   }

   @Override
   public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super T> callback) {
      T current;
      try {
         current = this.openData(this.uri, this.contentResolver);
         this.data = current;
      } catch (FileNotFoundException e) {
         // Level 3 is Log.DEBUG.
         if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, StringHelper.getString(""), e);
         }
         // Only FileNotFoundException is caught, so other exceptions from openData propagate to
         // the caller instead of reaching the callback.
         callback.onLoadFailed(e);
         return;
      }
      callback.onDataReady(current);
   }

   public abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

   @Override
   @NonNull
   public DataSource getDataSource() {
      return DataSource.LOCAL;
   }
}
