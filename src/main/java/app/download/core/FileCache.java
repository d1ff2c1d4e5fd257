package app.download.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCache {

    public final Context appContext;

    public FileCache(Context context) {
        // Keep the application context.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Writes the contents of an InputStream to a local cache file.
     *
     * @param key          Cache key string used for generating the file name.
     * @param inputStream  InputStream containing the data to be written.
     * @param fileType     FileType for determining file extension.
     * @return the written cache file.
     */
    public File writeToCache(String key, InputStream inputStream, FileType fileType) throws IOException {
        // Generate file name based on the key and fileType.
        String fileName = buildFileName(key, fileType, true);
        File cacheFile = new File(getCacheDir(), fileName);

        // Write input stream to cache file.
        try (OutputStream outputStream = new FileOutputStream(cacheFile)) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        } finally {
            // Close the input stream.
            inputStream.close();
        }

        return cacheFile;
    }

    /**
     * Builds a file name based on the given key and file type.
     *
     * @param key         Cache key string used for generating the file name.
     * @param fileType    FileType for determining file extension.
     * @param includeDot  Whether to put a prefix before the file extension.
     * @return String containing the generated file name.
     */
    public static String buildFileName(String key, FileType fileType, boolean includeDot) {
        return StringHelper.getString("") +
                key.replaceAll(StringHelper.getString(""), "") +
                (includeDot ? StringHelper.getString("") + fileType.extension : fileType.extension);
    }

    /**
     * Returns the directory in which cached files are stored.
     * If the directory does not exist, it is created.
     *
     * @return File directory for cached files.
     */
    public final File getCacheDir() {
        final File root = new File(appContext.getCacheDir(), StringHelper.getString(""));
        if (root.isFile()) {
            root.delete();
        }
        if (!root.exists()) {
            root.mkdirs();
        }
        return root;
    }
}
