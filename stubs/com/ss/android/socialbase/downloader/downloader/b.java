// Stand-in for the download library's entry point (obfuscated name): holds the application context it was started with.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.c.k;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class b {
    private static Context appContext;
    private static final List<k> globalListeners = new ArrayList<>();
    private static ExecutorService backgroundExecutor;
    private static ScheduledExecutorService scheduledExecutor;

    public static synchronized void d(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static synchronized Context tr() {
        return appContext;
    }

    /** Whether the download services ask not to be restarted (not sticky); the stand-in keeps the system's default. */
    public static boolean tt() {
        return false;
    }

    /** The id of the download of the given url into the given folder. */
    public static int d(String url, String saveDir) {
        if (url == null) {
            return 0;
        }
        return (url + java.io.File.separator + (saveDir == null ? "" : saveDir)).hashCode();
    }

    /** The listeners told about every download. */
    public static List<k> vv() {
        return globalListeners;
    }

    /** The executor of background jobs. */
    public static synchronized ExecutorService mk() {
        if (backgroundExecutor == null) {
            backgroundExecutor = Executors.newCachedThreadPool();
        }
        return backgroundExecutor;
    }

    /** Runs a job after a delay. */
    public static synchronized Future<?> d(Runnable runnable, long delay, TimeUnit unit) {
        if (scheduledExecutor == null) {
            scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        return scheduledExecutor.schedule(runnable, delay, unit);
    }

    /** Opens a GET request of the url and hands back its response; null when it fails. The stand-in sends no extra headers. */
    public static com.ss.android.socialbase.downloader.tt.tt d(boolean useHttpService, int maxBytes, String url, List<?> headers) {
        try {
            final java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            return new com.ss.android.socialbase.downloader.tt.tt() {
                @Override
                public java.io.InputStream d() throws java.io.IOException {
                    return connection.getInputStream();
                }

                @Override
                public int hc() throws java.io.IOException {
                    return connection.getResponseCode();
                }

                @Override
                public String d(String name) {
                    return connection.getHeaderField(name);
                }

                @Override
                public void b() {
                }

                @Override
                public void c() {
                    connection.disconnect();
                }
            };
        } catch (Exception e) {
            return null;
        }
    }

    /** Runs a job in the background. */
    public static void hc(Runnable runnable) {
        mk().execute(runnable);
    }

    private static final EventMonitor eventMonitor = new EventMonitor();

    /** The monitor that download events are handed to. */
    public static EventMonitor y() {
        return eventMonitor;
    }

    /** Stand-in for the library's event monitor: no monitoring service behind it. */
    public static class EventMonitor {
        public void d(int downloadId, String event, org.json.JSONObject data) {
        }
    }

    private static final RecordStore recordStore = new RecordStore();

    /** The store of download records. */
    public static RecordStore np() {
        return recordStore;
    }

    /** Stand-in for the library's download record store: no download runs through the stand-in, so it keeps no records. */
    public static class RecordStore {
        public void d(com.ss.android.socialbase.downloader.h.b info) {
        }
    }

    private static ComponentConfig componentConfig;

    /** Sets the components that the app hands to the library when it starts it. */
    public static synchronized void d(ComponentConfig config) {
        componentConfig = config;
    }

    /** The components that the app hands to the library. */
    public interface ComponentConfig {
    }

    private static Interceptor interceptor;

    /** Sets the app's interceptor of downloads; no download runs through the stand-in, so it is never asked. */
    public static synchronized void d(Interceptor downloadInterceptor) {
        interceptor = downloadInterceptor;
    }

    /** The app's interceptor of downloads. */
    public interface Interceptor {
    }
}
