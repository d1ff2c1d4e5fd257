/*
 * Turns a Uri into a File by asking the content resolver for one column and reading the path from
 * it. The loader accepts a Uri only if SdkUtils.isDeepLink accepts it, and builds load data keyed
 * by the Uri itself. The fetcher runs the query synchronously inside loadData and reports either a
 * File or a FileNotFoundException to the callback. The factory returns a fresh loader for each
 * build call and ignores the registry it is given.
 */
package app.download.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;

public final class UriToFileLoader implements ModelLoader<Uri, File> {
   public final Context context;

   public UriToFileLoader(Context context) {
      this.context = context;
   }

   @Override
   public LoadData<File> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
      // An ObjectKey over the Uri makes two equal Uris share one cache key.
      return new LoadData(new ObjectKey(uri), new UriToFileLoader.FileUriFetcher(this.context, uri));
   }

   @Override
   public boolean handles(@NonNull Uri fileUri) {
      return SdkUtils.isDeepLink(fileUri);
   }

   public static class FileUriFetcher implements DataFetcher<File> {
      public static final String[] PROJECTION = new String[]{StringHelper.getString("")};
      public final Context context;
      public final Uri uri;

      public FileUriFetcher(Context context, Uri uri) {
         this.context = context;
         this.uri = uri;
      }

      @Override
      public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super File> callback) {
         // The query can return null; that case and an empty cursor both leave path null, so they
         // end in the failure callback.
         Cursor cursor = this.context.getContentResolver().query(this.uri, PROJECTION, (String)null, (String[])null, (String)null);
         String path = null;

         try {
            if (cursor != null && cursor.moveToFirst()) {
               // getColumnIndexOrThrow throws if the column is missing; the finally block still
               // closes the cursor, but the exception then reaches the caller instead of the
               // callback.
               path = cursor.getString(cursor.getColumnIndexOrThrow(StringHelper.getString("")));
            }
         } finally {
            if (cursor != null) {
               cursor.close();
            }

         }

         // Both a null and an empty path count as not found, and the Uri is added to the exception
         // message.
         if (TextUtils.isEmpty(path)) {
            callback.onLoadFailed(new FileNotFoundException(StringHelper.getString("") + this.uri));
         } else {
            callback.onDataReady(new File(path));
         }

      }

      /**
       * The query finishes inside loadData and the cursor is already closed there, so cleanup and
       * cancel have nothing to release.
       */
      @Override
      public void cleanup() {
      }

      @Override
      public void cancel() {
      }

      @Override
      @NonNull
      public Class<File> getDataClass() {
         return File.class;
      }

      @Override
      @NonNull
      public DataSource getDataSource() {
         // Reported as LOCAL, because the file comes from a path on the device.
         return DataSource.LOCAL;
      }
   }

   public static final class UriToFileFactory implements ModelLoaderFactory<Uri, File> {
      public final Context context;

      public UriToFileFactory(Context context) {
         this.context = context;
      }

      @Override
      @NonNull
      public ModelLoader<Uri, File> build(ModelLoaderRegistry2 multiFactory) {
         return new UriToFileLoader(this.context);
      }
   }
}
