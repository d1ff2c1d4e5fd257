/*
 * Copies an input stream into a file using a 65536-byte buffer borrowed from an ArrayPool and
 * returned afterward, and reports whether the copy completed.
 */
package app.download.core;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamFileEncoder implements Encoder {
   public static final String logTag = StringHelper.getString("");
   public final ArrayPool pool;

   @Override
   public boolean write(@NonNull Object data, @NonNull File file, @NonNull Options options) {
      // The caller must pass an InputStream, or the cast throws ClassCastException. The input
      // stream is left open, and only the file stream is closed here.
      InputStream stream = (InputStream) data;
      byte[] buffer = this.pool.get(65536, byte[].class);
      boolean success = false;
      OutputStream os = null;

      try {
         os = new FileOutputStream(file);

         int read;
         while((read = stream.read(buffer)) != -1) {
            os.write(buffer, 0, read);
         }

         os.close();
         // Success is set only after close returns, so an error while closing counts as a failed
         // write.
         success = true;
      } catch (IOException e) {
         if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, StringHelper.getString(""), e);
         }
      } finally {
         // Closing in finally covers the error path; on the success path the stream has already
         // been closed.
         if (os != null) {
            try {
               os.close();
            } catch (IOException ignored) {
            }
         }

         // The buffer goes back to the pool whether or not the copy succeeded.
         this.pool.put(buffer);
      }

      return success;
   }

   public StreamFileEncoder(ArrayPool byteArrayPool) {
      this.pool = byteArrayPool;
   }
}
