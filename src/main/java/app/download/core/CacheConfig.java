package app.download.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/** The upload client's debug log: every line also goes to a file of its own in the app's files folder. */
public class CacheConfig implements Logger4 {

    public final File file;

    public CacheConfig(File file) {
        this.file = file;
    }

    public static CacheConfig create(Context context, String name) {
        return new CacheConfig(new File(context.getFilesDir(), name + ".log"));
    }

    @Override
    public synchronized void log(int level, @NonNull String tag, @NonNull String message, @Nullable Throwable t) {
        try (PrintWriter writer = new PrintWriter(new FileWriter(file, true))) {
            writer.println(System.currentTimeMillis() + " " + level + " " + tag + " " + message);
            if (t != null) {
                t.printStackTrace(writer);
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public boolean isLoggable(int level, @Nullable String tag) {
        return true;
    }
}
