/*
 * Runs a process-wide proxy server on a server socket bound to the address from getHost, on a port
 * the system picks, and turns media URLs into URLs that point at it. start() launches one thread
 * that opens the socket, publishes host and port through ProxyUtils, checks the socket with a ping
 * round trip, then moves status from 0 to 1 and accepts connections. Each connection becomes a
 * ProxyTask run on the shared executor, and it registers itself in connections by cache type
 * through connectionListener. release() moves status to 2, closes the socket and cancels every
 * registered task. getProxyUrl only builds proxy URLs while status is 1.
 */
package com.bykv.vk.openvk.component.video.cache3;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

import com.bykv.vk.openvk.component.video.api.util.HexDigest;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.proxy.HttpUtils;
import com.bykv.vk.openvk.component.video.cache.core.storage.CacheChecker;
import com.bykv.vk.openvk.component.video.cache.core.config.CacheConfig;
import com.bykv.vk.openvk.component.video.cache.db.CacheStore;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.PriorityFutureTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.threadpool.core.NamedThread;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ProxyServer {
    /**
     * Written by the server thread once the socket is bound and read by getProxyUrl on caller
     * threads, hence volatile.
     */
    public volatile int port;
    public volatile ServerSocket serverSocket;
    public volatile CacheStore listener;
    public volatile CacheConfig cacheConfig;
    public volatile CacheChecker primaryChecker;
    /**
     * Lifecycle state: 0 before the accept loop, 1 while accepting, 2 after release; nothing moves
     * it back from 2.
     */
    public final AtomicInteger status = new AtomicInteger(0);
    /**
     * Keyed by cache type; the constructor creates only keys 0 and 1, and every access to a set
     * holds the lock on this array.
     */
    public final SparseArray<Set<ProxyTask>> connections = new SparseArray<>(2);
    /**
     * Passed to every ProxyTask so running tasks can be found by hasConnection and cancelled by
     * closeConnections.
     */
    public final ProxyTask.Listener connectionListener = new ProxyTask.Listener() {
        // Tasks whose cache type has no set are not tracked, so hasConnection never sees them and
        // release never cancels them.
        @Override
        public void onStart(ProxyTask task) {
            synchronized (connections) {
                Set<ProxyTask> tasks = connections.get(task.getCacheType());
                if (tasks != null) {
                    tasks.add(task);
                }
            }
        }

        // Removing a task already dropped by closeConnections is a no-op, because that method
        // cleared the sets first.
        @Override
        public void onEnd(ProxyTask task) {
            boolean debug = VideoCacheManager.debugEnabled;
            int type = task.getCacheType();
            synchronized (connections) {
                Set<ProxyTask> tasks = connections.get(type);
                if (tasks != null) {
                    tasks.remove(task);
                }
            }
        }
    };
    public volatile CacheLoader loader;
    public volatile CacheLoader secondaryLoader;
    public static volatile ProxyServer instance;
    /**
     * Runs once per instance on the thread made by start(); every path that fails or leaves the
     * accept loop ends in release().
     */
    public final Runnable serverRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Port 0 lets the system choose a free port, and 50 is the backlog of pending
                // connections.
                serverSocket = new ServerSocket(0, 50, InetAddress.getByName(getHost()));
            } catch (IOException e) {
                if (VideoCacheManager.debugEnabled) {
                    LogUtils.error(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(Log.getStackTraceString(e)).toString());
                }
                logMessage(StringHelper.getString(""), Log.getStackTraceString(e));
                release();
                return;
            }

            port = serverSocket.getLocalPort();
            if (port == -1) {
                logMessage(StringHelper.getString(""), "");
                release();
                return;
            }
            // Publishing the address before the probe means other code can read it even if the
            // probe then fails.
            ProxyUtils.setAddress(getHost(), port);

            if (!probeServer()) {
                return;
            }

            VideoLogger.debug(StringHelper.getString(""), StringHelper.getString(""), status);
            // If release already set status to 2, the compare fails and the loop never starts, so
            // a server stopped during the probe stays stopped.
            if (!status.compareAndSet(0, 1)) {
                return;
            }
            VideoLogger.debug(StringHelper.getString(""), StringHelper.getString(""), status);
            if (VideoCacheManager.debugEnabled) {
                VideoLogger.debug(StringHelper.getString(""), StringHelper.getString(""));
            }

            try {
                int errorCount = 0;
                while (true) {
                    // release() from any thread sets status to 2, and this check ends the loop
                    // before the next accept.
                    if (status.get() != 1) {
                        break;
                    }

                    Socket socket;
                    try {
                        socket = serverSocket.accept();
                    } catch (IOException e) {
                        LogUtils.logException(e);
                        logMessage(StringHelper.getString(""), Log.getStackTraceString(e));
                        // errorCount is never reset after a good accept, so the fourth failed
                        // accept in the server's lifetime ends the loop, not four failures in a
                        // row.
                        errorCount++;
                        // Tolerate a few failed accepts before shutting the server down
                        if (errorCount <= 3) {
                            continue;
                        }
                        break;
                    }

                    // The listener is read once into a local, so a concurrent setListener cannot
                    // change it between the null check and the build.
                    CacheStore listenerLocal = listener;
                    if (listenerLocal != null) {
                        final ProxyTask processor = new ProxyTask.Builder()
                                .setCacheConfig(listenerLocal)
                                .setSocket(socket)
                                .setListener(connectionListener)
                                .build();

                        // Each connection is served on the executor, so a slow client does not
                        // block the next accept.
                        NamedTask task = new NamedTask(StringHelper.getString(""), 10) {
                            @Override
                            public void run() {
                                processor.run();
                            }
                        };
                        TaskExecutor.getExecutor().execute(task);
                    } else {
                        // With no listener set, accepted sockets are closed at once rather than
                        // queued.
                        HttpUtils.closeSocket(socket);
                    }
                }
            } catch (Throwable e) {
                String stackTrace = Log.getStackTraceString(e);
                LogUtils.error(StringHelper.getString(""), StringHelper.getString("") + stackTrace);
                logMessage(StringHelper.getString(""), stackTrace);
            }
            if (VideoCacheManager.debugEnabled) {
                VideoLogger.debug(StringHelper.getString(""), StringHelper.getString(""));
            }
            release();
        }
    };
    public final AtomicBoolean started = new AtomicBoolean();

    /**
     * Only cache types 0 and 1 get sets; onStart ignores tasks of any other type.
     */
    public ProxyServer() {
        connections.put(0, new HashSet<ProxyTask>());
        connections.put(1, new HashSet<ProxyTask>());
    }

    /**
     * Checks that the freshly opened server socket answers a ping from a client socket.
     */
    private boolean probeServer() {
        // The ping is submitted before handlePing blocks in accept, so the client side can connect
        // to the socket this thread is about to accept on.
        PingTask ping = new PingTask(getHost(), port);
        FutureTask<Boolean> result = new PriorityFutureTask<>(ping, 5, 1);
        TaskExecutor.getExecutor().submit(result);
        handlePing();
        try {
            // result.get() waits for the PingTask, which returns true only if it got the expected
            // reply line.
            Boolean available = result.get();
            if (!available) {
                LogUtils.error(StringHelper.getString(""), StringHelper.getString(""));
                release();
                return false;
            }

            VideoLogger.debug(StringHelper.getString(""), StringHelper.getString(""));
            if (VideoCacheManager.debugEnabled) {
                VideoLogger.debug(StringHelper.getString(""), StringHelper.getString(""));
            }
            return true;
        } catch (Throwable e) {
            LogUtils.logException(e);
            Log.getStackTraceString(e);
            release();
            return false;
        }
    }

    /**
     * Serves exactly one connection, the probe: reads one line and answers only if it matches the
     * expected text.
     */
    private void handlePing() {
        Socket socket = null;
        try {
            socket = serverSocket.accept();
            // A 2000 ms read timeout keeps readLine from hanging if the connected client never
            // sends a line.
            socket.setSoTimeout(2000);

            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            String testContent = in.readLine();

            // A mismatched or null line gets no reply, so the PingTask reads null and reports
            // false.
            if (StringHelper.getString("").equals(testContent)) {
                OutputStream outputStream = socket.getOutputStream();
                outputStream.write(StringHelper.getString("").getBytes(HttpUtils.DEFAULT_CHARSET));
                outputStream.flush();
            }
        } catch (IOException e) {
            LogUtils.logException(e);
            Log.getStackTraceString(e);
        } finally {
            // The socket is closed on every path, which ends the PingTask's read if no reply was
            // sent.
            HttpUtils.closeSocket(socket);
        }

        VideoLogger.debug(StringHelper.getString(""), StringHelper.getString(""));
    }

    /**
     * The host is Base64-decoded again on each call rather than stored.
     */
    private String getHost() {
        String decodeStr = StringHelper.getString("");
        byte[] decodeBytes = decodeStr.getBytes();
        String encodedHost = new String(Base64.decode(decodeBytes, Base64.DEFAULT));
        return encodedHost;
    }

    private void release() {
        // Both compares target 2, so the socket is closed and tasks cancelled at most once; since
        // started is never reset, start() cannot relaunch the server afterwards.
        if (status.compareAndSet(1, 2) || status.compareAndSet(0, 2)) {
            HttpUtils.closeServerSocket(serverSocket);
            closeConnections();
        }
    }

    private void closeConnections() {
        // Tasks are copied and the sets cleared under the lock, then cancelled outside it, so the
        // lock is not held while each task is cancelled.
        List<ProxyTask> connectionsList = new ArrayList<>();
        synchronized (connections) {
            for (int i = 0, count = connections.size(); i < count; i++) {
                Set<ProxyTask> tasks = connections.get(connections.keyAt(i));
                if (tasks == null) {
                    continue;
                }
                connectionsList.addAll(tasks);
                tasks.clear();
            }
        }

        for (ProxyTask task : connectionsList) {
            task.markCancelled();
        }
    }

    /**
     * Double-checked locking; the volatile instance field makes the fully built server visible to
     * threads that skip the lock.
     */
    public static ProxyServer getInstance() {
        if (instance == null) {
            synchronized (ProxyServer.class) {
                if (instance == null) {
                    instance = new ProxyServer();
                }
            }
        }
        return instance;
    }

    public void start() {
        // Only the first call wins the compare, so at most one server thread is ever started.
        boolean needStart = started.compareAndSet(false, true);
        if (!needStart) {
            return;
        }

        NamedThread thread = new NamedThread(serverRunnable, StringHelper.getString(""));
        thread.setName(StringHelper.getString(""));
        thread.start();
    }

    public CacheLoader getLoader() {
        return loader;
    }

    public CacheLoader getSecondaryLoader() {
        return secondaryLoader;
    }

    /**
     * With no backups it returns null; on any failed precondition it returns backupUrls[0]
     * unchanged. For example, with status 2 after release, the call returns backupUrls[0] whatever
     * the other arguments are.
     */
    public String getProxyUrl(boolean primary, boolean completeCache, String url, String... backupUrls) {
        if (backupUrls == null || backupUrls.length == 0) {
            return null;
        }

        if (TextUtils.isEmpty(url)) {
            return backupUrls[0];
        }

        if (listener == null) {
            return backupUrls[0];
        }
        // primary selects which config must be non-null: primaryChecker when true, cacheConfig
        // when false.
        Object config = primary ? primaryChecker : cacheConfig;
        if (config == null) {
            return backupUrls[0];
        }

        int stat = status.get();
        if (stat != 1) {
            return backupUrls[0];
        }

        List<String> httpBackupUrls = HttpUtils.filterHttpUrls(backupUrls);
        // A null from the HTTP filter falls back to the first backup, even if that backup is not
        // an HTTP URL.
        if (httpBackupUrls == null) {
            return backupUrls[0];
        }

        // With completeCache the raw url is the cache key; otherwise its digest is, so equal urls
        // always map to the same key.
        String cacheKey = completeCache ? url : HexDigest.digestString(url);

        String urlToProcess = Playlist.buildUrl(url, cacheKey, httpBackupUrls);
        if (urlToProcess == null) {
            return backupUrls[0];
        }

        StringBuilder builder;
        String suffix;
        // Both branches start a builder, add the host and the current port, and choose a suffix
        // that is appended with urlToProcess below.
        if (primary) {
            builder = new StringBuilder(StringHelper.getString(""));
            UiStringHelper.appendDecodedTwoStrings(builder, getHost(), "");
            builder.append(port);
            suffix = "";
        } else {
            builder = new StringBuilder(StringHelper.getString(""));
            UiStringHelper.appendDecodedTwoStrings(builder, getHost(), "");
            builder.append(port);
            suffix = "";
        }
        String proxyUrl = UiStringHelper.appendDecodedStringAndBuild(suffix, builder, urlToProcess);

        // Only the first match of the pattern is replaced in the finished URL.
        String cleanedUrl = proxyUrl.replaceFirst(StringHelper.getString(""), "");
        return cleanedUrl;
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    public void setListener(CacheStore listener) {
        this.listener = listener;
    }

    /**
     * Scans the set for the given cache type under the lock and matches on each task's cacheKey; a
     * null key or a type with no set gives false.
     */
    public boolean hasConnection(int type, String requestKey) {
        if (requestKey == null) {
            return false;
        }

        synchronized (connections) {
            Set<ProxyTask> tasks = connections.get(type);
            if (tasks == null) {
                return false;
            }
            for (ProxyTask task : tasks) {
                if (task == null) {
                    continue;
                }
                if (requestKey.equals(task.cacheKey)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Client side of the startup probe: it connects, sends one probe line, and returns true only
     * if the reply line equals the expected text.
     */
    public static final class PingTask implements Callable<Boolean> {
        public final String host;
        public final int port;

        public PingTask(String host, int port) {
            this.host = host;
            this.port = port;
        }

        @Override
        public Boolean call() {
            Socket socket = null;
            try {
                socket = new Socket(host,  port);
                // The same 2000 ms timeout as handlePing, so a silent server makes readLine throw
                // and the call return false.
                socket.setSoTimeout(2000);
                OutputStream outputStream = socket.getOutputStream();
                outputStream.write(StringHelper.getString("").getBytes(HttpUtils.DEFAULT_CHARSET));
                outputStream.flush();

                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                String response = in.readLine();

                return StringHelper.getString("").equals(response);
            } catch (Throwable e) {
                VideoLogger.debug(StringHelper.getString(""), StringHelper.getString(""), e);
                logMessage(StringHelper.getString(""), Log.getStackTraceString(e));
                return false;
            } finally {
                HttpUtils.closeSocket(socket);
            }
        }
    }

    public static void logMessage(String message, String stack) {
    }
}
