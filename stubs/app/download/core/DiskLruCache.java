// Stand-in for the disk LRU cache library: a directory of files by key (key.0, key.1 ...), the least recently
// used dropped once the total size passes the limit; files being written carry a .tmp suffix until committed.
package app.download.core;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DiskLruCache {
    public final File directory;
    public final int valueCount;
    public final long maxSize;
    public long size;
    /** Keys whose files are complete, least recently used first. */
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);
    public final Map<String, Editor> editors = new LinkedHashMap<>();

    public DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /**
     * The library reads a journal file here and starts empty when appVersion differs from the
     * stored one; this stub keeps no journal and ignores appVersion, so it rebuilds entries from
     * the files on disk, oldest modified first, and a key counts only when all its value files are
     * present.
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (maxSize <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize and valueCount must be above 0");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot make " + directory);
        }
        DiskLruCache cache = new DiskLruCache(directory, valueCount, maxSize);
        File[] files = directory.listFiles();
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            for (File file : files) {
                String name = file.getName();
                if (name.endsWith(".tmp")) {
                    file.delete();
                    continue;
                }
                int dot = name.lastIndexOf('.');
                if (dot > 0 && name.substring(dot + 1).equals("0")) {
                    cache.readEntry(name.substring(0, dot));
                }
            }
        }
        cache.trimToSize();
        return cache;
    }

    private void readEntry(String key) {
        long length = 0;
        for (int i = 0; i < valueCount; i++) {
            File file = cleanFile(key, i);
            if (!file.isFile()) {
                return;
            }
            length += file.length();
        }
        entries.put(key, length);
        size += length;
    }

    public File cleanFile(String key, int index) {
        return new File(directory, key + "." + index);
    }

    public File dirtyFile(String key, int index) {
        return new File(directory, key + "." + index + ".tmp");
    }

    /**
     * The library's Snapshot gives open input streams for reading the values; this one holds only
     * the File of each value.
     */
    public synchronized Snapshot get(String key) throws IOException {
        if (!entries.containsKey(key)) {
            return null;
        }
        File[] files = new File[valueCount];
        for (int i = 0; i < valueCount; i++) {
            files[i] = cleanFile(key, i);
            if (!files[i].isFile()) {
                return null;
            }
        }
        return new Snapshot(key, files);
    }

    /** An editor for the key, or null while another edit of it is open. */
    public synchronized Editor edit(String key) throws IOException {
        if (editors.containsKey(key)) {
            return null;
        }
        Editor editor = new Editor(this, key);
        editors.put(key, editor);
        return editor;
    }

    public static void completeEdit(DiskLruCache cache, Editor editor, boolean success) throws IOException {
        synchronized (cache) {
            if (cache.editors.get(editor.key) != editor) {
                throw new IllegalStateException();
            }
            cache.editors.remove(editor.key);
            for (int i = 0; i < cache.valueCount; i++) {
                if (success && !cache.dirtyFile(editor.key, i).isFile()) {
                    success = false;
                }
            }
            if (!success) {
                for (int i = 0; i < cache.valueCount; i++) {
                    cache.dirtyFile(editor.key, i).delete();
                }
                return;
            }
            Long old = cache.entries.remove(editor.key);
            if (old != null) {
                cache.size -= old;
            }
            long length = 0;
            for (int i = 0; i < cache.valueCount; i++) {
                File clean = cache.cleanFile(editor.key, i);
                clean.delete();
                if (!cache.dirtyFile(editor.key, i).renameTo(clean)) {
                    throw new IOException("Cannot commit " + clean);
                }
                length += clean.length();
            }
            cache.entries.put(editor.key, length);
            cache.size += length;
            cache.trimToSize();
        }
    }

    public synchronized boolean remove(String key) throws IOException {
        Long length = entries.remove(key);
        if (length == null || editors.containsKey(key)) {
            if (length != null) {
                entries.put(key, length);
            }
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            cleanFile(key, i).delete();
        }
        size -= length;
        return true;
    }

    public synchronized void trimToSize() throws IOException {
        Iterator<Map.Entry<String, Long>> oldest = entries.entrySet().iterator();
        while (size > maxSize && oldest.hasNext()) {
            Map.Entry<String, Long> entry = oldest.next();
            if (editors.containsKey(entry.getKey())) {
                continue;
            }
            for (int i = 0; i < valueCount; i++) {
                cleanFile(entry.getKey(), i).delete();
            }
            size -= entry.getValue();
            oldest.remove();
        }
    }

    public static final class Snapshot {
        public final String key;
        public final File[] files;

        public Snapshot(String key, File[] files) {
            this.key = key;
            this.files = files;
        }
    }

    /**
     * The library's Editor offers commit() and output streams; this one only hands out the .tmp
     * files, and what is written to them becomes current only through completeEdit(cache, editor,
     * true).
     */
    public static final class Editor {
        public final DiskLruCache cache;
        public final String key;
        public boolean committed;

        public Editor(DiskLruCache cache, String key) {
            this.cache = cache;
            this.key = key;
        }

        /** The file to write the index'th value into. */
        public File getFile(int index) {
            return cache.dirtyFile(key, index);
        }

        /** Drops what this edit wrote; the key's committed files stay. */
        public void abort() throws IOException {
            synchronized (cache) {
                if (cache.editors.get(key) == this) {
                    completeEdit(cache, this, false);
                    return;
                }
            }
            for (int i = 0; i < cache.valueCount; i++) {
                cache.dirtyFile(key, i).delete();
            }
        }
    }
}
