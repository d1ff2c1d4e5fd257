/*
 * Fetches remote configuration for one config type by trying a provider-supplied list of URLs in
 * order, stopping at the first response whose status field equals the expected marker, and hands
 * that response's data object to the configured listener. In the main process, trigger or refresh
 * leads to tryRequest and then scheduleRequest, which throttles by elapsed time; checkAndRequest
 * then runs on a shared executor, checks the network, claims the inProgress flag and calls
 * startRequest, which starts the requestAt chain. The chain ends by posting a message that
 * handleMessage processes on the handler thread, clearing requesting and inProgress and, on
 * success, stamping lastRequestTime. Other processes skip the network and only ask the listener to
 * refresh when the last request is over an hour old. The timestamps and flags are shared between
 * the caller, the executor, the HTTP callback thread and the handler thread.
 */
package com.bytedance.sdk.component.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.NetClient;
import com.bytedance.sdk.component.tt.cache.BaseRequest;
import com.bytedance.sdk.component.tt.cache.UrlRequest;
import com.bytedance.sdk.component.tt.callback.ResponseCallback;
import com.bytedance.app.system.NetworkUtils;
import com.bytedance.sdk.component.tt.settings.Tracer;
import com.bytedance.sdk.component.threadpool.NamedThreadFactory;
import com.bytedance.sdk.component.thread.handler.HandlerThreadManager;
import com.bytedance.sdk.component.threadpool.core.CachedThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ProcessUtil;
import com.bytedance.sdk.component.utils.SafeHandler;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * Implements the handler callback so that the MSG_SUCCESS and MSG_REQUEST messages posted from the
 * HTTP callbacks are handled on the handler thread obtained below.
 */
public class ConfigReporter implements SafeHandler.MessageCallback {

    /**
     * 12 * 60 * 60 * 1000 = 43,200,000 ms, the minimum gap between requests when scheduleRequest
     * is called with false.
     */
    private static final long TWELVE_HOURS = 12 * 60 * 60 * 1000;
    /**
     * Read only by trigger, which does nothing while this is false.
     */
    public static boolean globallyEnabled = false;
    /**
     * 6 * 60 * 1000 = 360,000 ms (six minutes), the minimum gap between requests when
     * scheduleRequest is called with true.
     */
    private final static long UPDATE_DIFF = 6 * 60 * 1000;
    /**
     * Posted when the URL list runs out or an entry is unusable, and directly by startRequest on
     * its non-foreground branch.
     */
    private static final int MSG_REQUEST = 102;
    /**
     * Posted after handleResponse accepts a response.
     */
    private static final int MSG_SUCCESS = 101;

    public final Context context;
    /**
     * Key passed to every NetManager getConfig lookup, so the provider and listener used here
     * depend on it.
     */
    public int type;
    /**
     * When true, addDeviceParams adds one extra parameter to each request.
     */
    public volatile boolean pendingReport = false;
    /**
     * True only in the main process; tryRequest uses it to choose between the throttled network
     * path and the listener refresh path.
     */
    public final boolean enabled;
    /**
     * Cleared by the first scheduleRequest call, which also zeroes both timestamps; handleMessage
     * calls refresh only while this is still set.
     */
    public boolean firstRun = true;
    /**
     * Set by startRequest and cleared by handleMessage; scheduleRequest returns early while it is
     * set.
     */
    public boolean requesting = false;
    public long lastRequestTime = 0L;
    public long lastReportTime = 0L;
    public static ThreadPoolExecutor executor = null;
    /**
     * Compare-and-set guard in checkAndRequest that lets only one request chain run at a time; it
     * is cleared in handleMessage or when requestFirst throws.
     */
    public AtomicBoolean inProgress = new AtomicBoolean(false);
    public NetClient httpClient;
    /**
     * Set once by initialize; after that, scheduleRequest also enforces the two-minute gap since
     * lastReportTime.
     */
    public volatile boolean initialized = false;
    /**
     * Created with the instance, so sendMessage can post results from any thread to handleMessage.
     */
    public final SafeHandler handler = HandlerThreadManager.getInstance().obtainThread(this, StringHelper.getString(""));

    public ConfigReporter(Context context, int type) {
        this.context = context;
        this.enabled = ProcessUtil.isMainProcess(context);
        this.type = type;
    }

    /**
     * Example: with minuteInterval true and a success five minutes ago, now - lastRequestTime =
     * 300,000 <= 360,000, so it returns; at seven minutes it passes. On the first call both
     * timestamps become 0, so both time checks pass.
     */
    private void scheduleRequest(boolean minuteInterval) {
        if (requesting) {
            return;
        }
        if (firstRun) {
            firstRun = false;
            lastRequestTime = 0L;
            lastReportTime = 0L;
        }
        
        long interval = minuteInterval ? UPDATE_DIFF : TWELVE_HOURS;
        long now = System.currentTimeMillis();
        
        if (now - lastRequestTime <= interval) {
            return;
        }
        // Once initialized, wait at least two minutes between reports
        if (now - lastReportTime <= 120000L && initialized) {
            return;
        }
        // Only posts work to the executor; the network check and the inProgress claim happen
        // there.
        checkAndRequest();
    }

    /**
     * Returns null for an empty input; otherwise the helper's result is passed on, and requestAt
     * checks it for emptiness again.
     */
    private String buildUrl(String rawUrl) {
        if (TextUtils.isEmpty(rawUrl)) {
            return null;
        }
        return UiStringHelper.appendDecodedThreeStrings("", new StringBuilder(), rawUrl, "");
    }

    /**
     * Tries URL number index and, on any rejection, calls itself with index + 1. Example with two
     * URLs: index 0 fails, index 1 fails, and index 2 >= length, so MSG_REQUEST is posted.
     */
    private void requestAt(int index) {
        String[] urls = getUrls();
        if (urls == null || urls.length <= index) {
            sendMessage(MSG_REQUEST);
            return;
        }

        String url = urls[index];
        if (TextUtils.isEmpty(url)) {
            sendMessage(MSG_REQUEST);
            return;
        }

        try {
            String finalUrl = buildUrl(url);
            if (TextUtils.isEmpty(finalUrl)) {
                sendMessage(MSG_REQUEST);
                return;
            }

            // The client is created lazily and shared by later requests on this instance.
            final UrlRequest request = getHttpClient().newRequest();
            request.setUrl(finalUrl);
            addDeviceParams(request);

            // The callback runs asynchronously, so each later index is tried from the client's
            // callback thread, not from the caller.
            request.enqueue(new ResponseCallback() {
                @Override
                public void onResponse(BaseRequest baseRequest, HttpResponse response) {
                    if (response != null && response.isSuccess()) {
                        String message;
                        JSONObject json;
                        try {
                            // A body that cannot be parsed becomes null and falls through to the
                            // next URL at the bottom of onResponse.
                            json = new JSONObject(response.getBody());
                        } catch (Exception e) {
                            json = null;
                        }
                        
                        if (json != null) {
                            try {
                                message = json.getString(StringHelper.getString(""));
                            } catch (Exception e) {
                                message = null;
                            }
                            
                            // Only a status field equal to the expected marker sends the body to
                            // handleResponse; a missing field (null) or any other value falls
                            // through to the next URL.
                            if (StringHelper.getString("").equals(message)) {
                                try {
                                    // The JSONObject is passed as-is, so parseResponse skips its
                                    // own string and marker checks; true posts MSG_SUCCESS and
                                    // false moves on to the next URL.
                                    if (handleResponse(ConfigReporter.this, json)) {
                                        sendMessage(MSG_SUCCESS);
                                        return;
                                    }
                                    requestAt(index + 1);
                                } catch (Exception e) {
                                    // Ignore parsing errors
                                }
                                return;
                            }
                        }
                    }
                    // Reached for a null or unsuccessful response, an unparseable body or a
                    // non-matching status.
                    requestAt(index + 1);
                }

                @Override
                public void onFailure(BaseRequest baseRequest, IOException exception) {
                    requestAt(index + 1);
                }
            });
        } catch (Throwable ignore) {
            // A failure while building or enqueueing the request is only logged.
            Tracer.log(StringHelper.getString(""), StringHelper.getString("") + ignore);
        }
    }

    /**
     * Location parameters are added only when the provider returns an address with both latitude
     * and longitude; the locality is URL-encoded and added only if it is non-empty.
     */
    private void addDeviceParams(UrlRequest request) {
        if (request == null) {
            return;
        }

        Address address = null;
        if (NetManager.getInstance().getConfig(type).getParamsProvider() != null) {
            address = NetManager.getInstance().getConfig(type).getParamsProvider().getAddress(context);
        }

        if (address != null && address.hasLatitude() && address.hasLongitude()) {
            request.addParam(StringHelper.getString(""), "" + address.getLatitude());
            request.addParam(StringHelper.getString(""), "" + address.getLongitude());
            
            String locality = address.getLocality();
            if (!TextUtils.isEmpty(locality)) {
                request.addParam(StringHelper.getString(""), Uri.encode(locality));
            }
        }

        if (pendingReport) {
            request.addParam(StringHelper.getString(""), StringHelper.getString(""));
        }

        try {
            // The first entry of SUPPORTED_ABIS is the device's preferred ABI; the try block keeps
            // an access failure from stopping the remaining parameters.
            String cpuAbi = Build.SUPPORTED_ABIS[0];
            request.addParam(StringHelper.getString(""), cpuAbi);
        } catch (Throwable e) {
            LogUtils.logException(e);
        }

        // Numeric values (aid, version code) are turned into strings by concatenation with an
        // empty string.
        if (NetManager.getInstance().getConfig(type).getParamsProvider() != null) {
            request.addParam(StringHelper.getString(""), "" + NetManager.getInstance().getConfig(type).getParamsProvider().getAid());
            request.addParam(StringHelper.getString(""), NetManager.getInstance().getConfig(type).getParamsProvider().getChannel());
            request.addParam(StringHelper.getString(""), NetManager.getInstance().getConfig(type).getParamsProvider().getPlatform());
            request.addParam(StringHelper.getString(""), "" + NetManager.getInstance().getConfig(type).getParamsProvider().getVersionCode());
            request.addParam(StringHelper.getString(""), NetManager.getInstance().getConfig(type).getParamsProvider().getDeviceId());
        }
    }

    /**
     * Accepts a String, which must be non-empty and carry the marker status, or an already checked
     * JSONObject; any other type returns false. A missing data object throws JSONException to the
     * caller. It returns true once the time is saved, whether or not a listener exists.
     */
    private boolean parseResponse(Object response) throws JSONException {
        JSONObject json = null;
        if (response instanceof String) {
            String jsonString = (String) response;
            if (TextUtils.isEmpty(jsonString)) {
                return false;
            }
            json = new JSONObject(jsonString);
            String message = json.getString(StringHelper.getString(""));
            if (!StringHelper.getString("").equals(message)) {
                return false;
            }
        } else if (response instanceof JSONObject) {
            json = (JSONObject) response;
        }

        if (json == null) {
            return false;
        }

        JSONObject data = json.getJSONObject(StringHelper.getString(""));
        
        // Uses the same lock as the synchronized methods, so this write cannot interleave with
        // initialize reading the same preference.
        synchronized (ConfigReporter.this) {
            SharedPreferences.Editor editor = PluginDirs.getSharedPreferences(context, StringHelper.getString(""), Context.MODE_PRIVATE).edit();
            long lastSuccessTime = System.currentTimeMillis();
            // This saved time is what initialize later reads back into lastRequestTime.
            editor.putLong(StringHelper.getString(""), lastSuccessTime);
            editor.apply();
        }

        if (NetManager.getInstance().getConfig(type).getConfigListener() != null) {
            NetManager.getInstance().getConfig(type).getConfigListener().onConfigReceived(data);
        }
        return true;
    }

    /**
     * Starts the chain at index 0 and returns false in every case; with no URLs it returns without
     * starting the chain.
     */
    private boolean requestFirst() {
        String[] urls = getUrls();
        if (urls == null || urls.length == 0) {
            return false;
        }
        requestAt(0);
        return false;
    }

    /**
     * Replaces the shared pool used by checkAndRequest and tryRequest; getExecutor creates one
     * only while this is null.
     */
    public static void setExecutor(ThreadPoolExecutor threadPoolExecutor) {
        executor = threadPoolExecutor;
    }

    /**
     * Static bridge that lets the anonymous callback reach the private parser.
     */
    public static boolean handleResponse(ConfigReporter reporter, Object response) throws JSONException {
        return reporter.parseResponse(response);
    }

    /**
     * Runs its body once per instance. A saved time in the future is clamped to now, so with saved
     * = now + 1 h the next request is measured from now instead of being blocked for an extra
     * hour.
     */
    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;

        SharedPreferences prefs = PluginDirs.getSharedPreferences(context, StringHelper.getString(""), Context.MODE_PRIVATE);
        long savedTime = prefs.getLong(StringHelper.getString(""), 0L);
        long now = System.currentTimeMillis();
        if (savedTime > now) {
            savedTime = now;
        }
        lastRequestTime = savedTime;
        
        try {
            if (NetManager.getInstance().getConfig(type).getConfigListener() != null) {
                NetManager.getInstance().getConfig(type).getConfigListener().loadLocalConfig();
            }
        } catch (Exception ignore) {
            // Ignore initialization errors
        }
    }

    /**
     * In the main process the flag selects the six-minute (true) or 12-hour (false) interval.
     * Elsewhere, work is posted to the executor only while lastRequestTime has never been set.
     */
    public synchronized void tryRequest(final boolean foreground) {
        if (enabled) {
            scheduleRequest(foreground);
        } else if (lastRequestTime <= 0L) {
            try {
                ConfigReporter.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        requestIfStale();
                    }
                });
            } catch (Throwable ignore) {
                // Ignore
            }
        }
    }

    /**
     * Example: with lastRequestTime 0 the gap exceeds 3,600,000 ms, so the listener refreshes. The
     * time is stamped before the call, so repeat calls within the hour do nothing even if the
     * refresh throws.
     */
    public synchronized void requestIfStale() {
        long now = System.currentTimeMillis();
        if (now - lastRequestTime > 3600000L) {
            lastRequestTime = System.currentTimeMillis();
            try {
                if (NetManager.getInstance().getConfig(type).getConfigListener() != null) {
                    NetManager.getInstance().getConfig(type).getConfigListener().refreshConfig();
                }
            } catch (Exception ignore) {
                // Ignore
            }
        }
    }

    /**
     * Connect, read and write timeouts are each 10 seconds.
     */
    private NetClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new NetClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .readTimeout(10L, TimeUnit.SECONDS)
                    .writeTimeout(10L, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    /**
     * Never returns null; a missing provider or a null or empty list gives an empty array.
     */
    public String[] getUrls() {
        String[] urls = null;
        if (NetManager.getInstance().getConfig(type).getParamsProvider() != null) {
            urls = NetManager.getInstance().getConfig(type).getParamsProvider().getConfigUrls();
        }
        if (urls == null || urls.length <= 0) {
            return new String[]{};
        }
        return urls;
    }

    /**
     * Both outcomes clear requesting and inProgress so the next checkAndRequest can claim the
     * flag; only success stamps lastRequestTime. refresh runs here only if scheduleRequest has not
     * yet run on this instance.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_SUCCESS) {
            requesting = false;
            lastRequestTime = System.currentTimeMillis();
            Tracer.log(StringHelper.getString(""), StringHelper.getString(""));
            if (firstRun) {
                refresh();
            }
            inProgress.set(false);
        } else if (msg.what == MSG_REQUEST) {
            requesting = false;
            if (firstRun) {
                refresh();
            }
            Tracer.log(StringHelper.getString(""), StringHelper.getString(""));
            inProgress.set(false);
        }
    }

    /**
     * Messages are delivered asynchronously to handleMessage on the handler's thread.
     */
    private void sendMessage(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    /**
     * In the main process this uses the 12-hour interval.
     */
    public void refresh() {
        tryRequest(false);
    }

    public Context getContext() {
        return context;
    }

    public static void setGloballyEnabled(boolean enable) {
        globallyEnabled = enable;
    }

    /**
     * The process check here uses the passed context, while tryRequest branches on the reporter's
     * own enabled flag.
     */
    public static void trigger(Context context, int type) {
        if (!globallyEnabled) {
            return;
        }
        ConfigReporter configReporter = NetManager.getInstance().getReporter(type, context);
        if (configReporter != null) {
            if (ProcessUtil.isMainProcess(context)) {
                configReporter.tryRequest(true);
            } else {
                configReporter.refresh();
            }
        }
    }

    /**
     * checkAndRequest always passes true, so requestFirst runs; with false, MSG_REQUEST is posted
     * at once, which clears the flags without any network call. initialize runs first so the saved
     * time is loaded.
     */
    public void startRequest(boolean foreground) {
        Tracer.log(StringHelper.getString(""), StringHelper.getString(""));
        initialize();
        requesting = true;
        
        if (!foreground) {
            handler.sendEmptyMessage(MSG_REQUEST);
            return;
        }
        
        try {
            requestFirst();
        } catch (Exception e) {
            // Only inProgress is reset here; requesting stays set.
            inProgress.set(false);
        }
    }

    /**
     * Does nothing on the main thread; on other threads the main process initializes and other
     * processes refresh if the last request is stale.
     */
    public void onForeground() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        try {
            if (enabled) {
                initialize();
            } else {
                requestIfStale();
            }
        } catch (Throwable ignore) {
            // Ignore
        }
    }

    /**
     * The work runs on the executor. lastReportTime is stamped before the compare-and-set, so even
     * a rejected attempt restarts the two-minute gap. Nothing happens without network, and the
     * method always returns true.
     */
    public boolean checkAndRequest() {
        Tracer.log(StringHelper.getString(""), StringHelper.getString("") + inProgress.get());
        ConfigReporter.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                boolean allowed = NetworkUtils.isNetworkAvailable(getContext2(ConfigReporter.this));
                if (allowed) {
                    setLastReportTime(ConfigReporter.this, System.currentTimeMillis());
                    if (!getInProgress(ConfigReporter.this).compareAndSet(false, true)) {
                        Tracer.log(StringHelper.getString(""), StringHelper.getString(""));
                        return;
                    }
                    startRequest(allowed);
                }
            }
        });
        return true;
    }

    /**
     * Creates the pool lazily with double-checked locking: two core and two maximum threads, an
     * unbounded queue that holds tasks beyond two, and a 20-second keep-alive that also applies to
     * core threads, so an idle pool shrinks to zero.
     */
    public static ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            synchronized (ConfigReporter.class) {
                if (executor == null) {
                    CachedThreadPool cachedThreadPool = new CachedThreadPool(
                            2,
                            2,
                            20L,
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue(),
                            new NamedThreadFactory(StringHelper.getString(""))
                    );
                    executor = cachedThreadPool;
                    cachedThreadPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return executor;
    }

    /**
     * Static accessor for the anonymous runnable; returns the value it stored.
     */
    public static long setLastReportTime(ConfigReporter reporter, long time) {
        reporter.lastReportTime = time;
        return time;
    }

    public static Context getContext2(ConfigReporter reporter) {
        return reporter.context;
    }

    public static AtomicBoolean getInProgress(ConfigReporter reporter) {
        return reporter.inProgress;
    }

    public static void requestAt(ConfigReporter reporter, int index) {
        reporter.requestAt(index);
    }

    public static void sendMessage(ConfigReporter reporter, int what) {
        reporter.sendMessage(what);
    }
}
