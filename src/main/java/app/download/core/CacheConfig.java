/*
 * File-backed Logger4 that appends each message as one line, with timestamp, level, tag and
 * message, to a file in the app's files directory, followed by the stack trace when one is given.
 * log is synchronized so lines from different threads don't interleave within one instance, and
 * IOExceptions are caught so logging never throws them to callers.
 */
package app.download.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CacheConfig implements Logger4 {

    public final File file;

    public CacheConfig(File file) {
        this.file = file;
    }

    public static CacheConfig create(Context context, String name) {
        return new CacheConfig(new File(context.getFilesDir(), name + StringHelper.getString("")));
    }

    @Override
    public synchronized void log(int level, @NonNull String tag, @NonNull String message, @Nullable Throwable t) {
        // FileWriter in append mode keeps earlier entries, and try-with-resources closes the file
        // after every message.
        try (PrintWriter writer = new PrintWriter(new FileWriter(file, true))) {
            writer.println(System.currentTimeMillis() + StringHelper.getString("") + level + StringHelper.getString("") + tag + StringHelper.getString("") + message);
            if (t != null) {
                t.printStackTrace(writer);
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public boolean isLoggable(int level, @Nullable String tag) {
        // Every level and tag is accepted.
        return true;
    }
}
