/*
 * Process-wide DNS cache that maps host names to address lists, seeded at construction from a text
 * file through FileStore. FileStore writes one line per host, the host name followed by
 * space-separated address strings, and load reads that format back. HostRegistry keeps a
 * thread-safe list of hosts to refresh, and a single-thread executor is available for background
 * work.
 */
package app.download.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class DnsCache {
    /**
     * volatile supports the double-checked locking in getInstance.
     */
    private static volatile DnsCache instance;

    public final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Values are raw Lists. load fills them with InetAddress objects, and save casts each element
     * back to InetAddress.
     */
    public final Map<String, List> hostCache = new ConcurrentHashMap<>();
    public final HostRegistry hostRegistry = new HostRegistry();
    public final FileStore fileStore = new FileStore(new File(StringHelper.getString("")));

    /**
     * The constructor reads the file synchronously, so the first getInstance call does file I/O on
     * the calling thread.
     */
    private DnsCache() {
        hostCache.putAll(fileStore.load());
    }

    public static DnsCache getInstance() {
        if (instance == null) {
            synchronized (DnsCache.class) {
                if (instance == null) {
                    instance = new DnsCache();
                }
            }
        }
        return instance;
    }

    public interface CompleteListener {
        void onComplete();
    }

    public static final class HostRegistry {
        /**
         * Copy-on-write, so an iteration such as DnsRefreshTask's sees a stable snapshot while
         * other threads add hosts.
         */
        public final List<String> hosts = new CopyOnWriteArrayList<>();
    }

    public static final class FileStore {
        public final File file;

        public FileStore(File file) {
            this.file = file;
        }

        /**
         * Each call rewrites the whole file. A host h with two addresses becomes the line h, a
         * space, the first address, a space, the second address, then a newline.
         */
        public synchronized void save(Map<String, List> cache) {
            try (Writer writer = new FileWriter(file)) {
                for (Map.Entry<String, List> entry : cache.entrySet()) {
                    StringBuilder line = new StringBuilder(entry.getKey());
                    for (Object address : entry.getValue()) {
                        line.append(' ').append(((InetAddress) address).getHostAddress());
                    }
                    writer.write(line.append('\n').toString());
                }
            } catch (IOException e) {
                // Write errors are printed and swallowed, so a failed save leaves the in-memory
                // cache unchanged.
                e.printStackTrace();
            }
        }

        public synchronized Map<String, List> load() {
            Map<String, List> cache = new ConcurrentHashMap<>();
            // A missing file yields an empty map rather than an error.
            if (!file.exists()) {
                return cache;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] parts = line.trim().split(" ");
                    List<InetAddress> addresses = new ArrayList<>();
                    for (int i = 1; i < parts.length; i++) {
                        // Each token goes through InetAddress.getByName. If one fails, the
                        // IOException ends the reading, and the lines already parsed are kept.
                        addresses.add(InetAddress.getByName(parts[i]));
                    }
                    // Lines with an empty host or no addresses, such as a blank line, are skipped.
                    if (parts[0].length() > 0 && !addresses.isEmpty()) {
                        cache.put(parts[0], addresses);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return cache;
        }
    }
}
