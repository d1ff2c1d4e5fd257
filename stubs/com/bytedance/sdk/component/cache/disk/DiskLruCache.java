// Stand-in for the ad SDK's disk LRU cache: one file per key in a folder, oldest files dropped past the size limit.
package com.bytedance.sdk.component.cache.disk;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;

public class DiskLruCache {
    public static final OutputStream NULL_OUTPUT_STREAM = new ByteArrayOutputStream();

    public final File directory;
    public long maxSize;

    public DiskLruCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize, ExecutorService executor) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException(directory.getPath());
        }
        return new DiskLruCache(directory, maxSize);
    }

    public synchronized Snapshot get(String key) throws IOException {
        File file = new File(directory, key);
        if (!file.isFile()) {
            return null;
        }
        file.setLastModified(System.currentTimeMillis());
        return new Snapshot(new FileInputStream(file));
    }

    public Editor edit(String key) throws IOException {
        return new Editor(new File(directory, key));
    }

    public synchronized void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
        trim();
    }

    public synchronized void flush() throws IOException {
        trim();
    }

    private void trim() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && size > maxSize; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    public static class Snapshot implements Closeable {
        public final InputStream in;

        public Snapshot(InputStream in) {
            this.in = in;
        }

        public InputStream getInputStream(int index) {
            return in;
        }

        @Override
        public void close() throws IOException {
            in.close();
        }
    }

    public static class Editor {
        public final File file;
        public final File temp;

        public Editor(File file) {
            this.file = file;
            this.temp = new File(file.getPath() + ".tmp");
        }

        public OutputStream newOutputStream(int index) throws IOException {
            return new FileOutputStream(temp);
        }

        public void commit() throws IOException {
            if (!temp.renameTo(file)) {
                throw new IOException(file.getPath());
            }
        }

        public void abort() throws IOException {
            temp.delete();
        }
    }
}
