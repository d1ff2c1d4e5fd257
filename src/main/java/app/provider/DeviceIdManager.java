/*
 * Looks up three identifier values through a content provider on a dedicated background thread and
 * caches them in static fields. isSupported gates everything: on Android P and later it invokes a
 * two-String method found by reflection and compares the returned value with an expected string.
 * getInstance records the application context before building the singleton, because the
 * constructor starts the worker thread and builds a ProviderQuery from that context. requestSync
 * posts a message through postRequest and blocks on the shared lock for up to two seconds until
 * the handler writes primaryId, secondaryId or tertiaryId and notifies. registerObserver attaches
 * a SettingObserver per type, at most once each.
 */
package app.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import java.lang.reflect.Method;

import app.download.core.SettingObserver;
import app.download.core.StringHelper;

public class DeviceIdManager {

    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully constructed object
     * published inside the synchronized block.
     */
    public static volatile DeviceIdManager instance = null;
    public static SettingObserver rootObserver = null;
    public static SettingObserver secondaryObserver = null;
    public static SettingObserver tertiaryObserver = null;
    public static volatile ProviderQuery queryClient = null;
    /**
     * The three id fields are written on the worker thread and read by callers after requestSync
     * returns; on a timeout they keep whatever value they held before.
     */
    public static String primaryId = null;
    public static String secondaryId = null;
    public static String tertiaryId = null;
    /**
     * Cached only once true; a false result is recomputed on every call.
     */
    public static boolean supported = false;
    public static Context appContext;
    public static HandlerThread workThread;
    public static Handler workHandler;
    /**
     * Shared monitor between the thread waiting in requestSync and the worker thread that notifies
     * it.
     */
    public static Object lock = new Object();

    public static boolean isSupported() {
        if (supported) {
            return true;
        }

        // Below Android P nothing is checked and the result stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String expected = StringHelper.getString("");
            String propertyKey = StringHelper.getString("");
            String value = StringHelper.getString("");
            try {
                // Any failure in the class lookup, method lookup or call is swallowed, leaving
                // value at its default, so the final comparison alone decides support.
                Class<?> targetClass = Class.forName(StringHelper.getString(""));
                Method getter = targetClass
                        .getMethod(StringHelper.getString(""), String.class, String.class);
                value = (String) (getter.invoke(targetClass, propertyKey,
                        StringHelper.getString("")));
            } catch (Throwable e) {
            }

            supported = expected.equals(value);
        }
        return supported;
    }

    /**
     * Returns null when unsupported or when no context has ever been supplied. The first non-null
     * context wins; later ones are ignored because appContext is set only while it is null.
     */
    public static DeviceIdManager getInstance(Context ctx) {
        if (!isSupported()) {
            return null;
        }

        if (appContext == null) {
            if (ctx == null) {
                return null;
            }

            Context appCtx = ctx.getApplicationContext();
            appContext = appCtx == null ? ctx : appCtx;
        }

        if (instance != null) {
            return instance;
        }
        // Second check inside the lock stops two threads that both passed the first check from
        // creating two instances.
        synchronized (DeviceIdManager.class) {
            if (instance != null) {
                return instance;
            }
            instance = new DeviceIdManager();
            return instance;
        }
    }

    /**
     * Depends on appContext having been set by getInstance first, since ProviderQuery keeps the
     * context it is given.
     */
    public DeviceIdManager() {
        initHandler();
        queryClient = new ProviderQuery(appContext);
    }

    /**
     * Each call starts a new thread and replaces workHandler; getInstance runs it once through the
     * constructor.
     */
    public static void initHandler() {
        workThread = new HandlerThread(StringHelper.getString(""));
        workThread.start();
        workHandler = new Handler(workThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Only code 11, sent by postRequest, is handled; other codes are ignored.
                    case 11: {
                        int key = msg.getData().getInt(StringHelper.getString(""));
                        String packageName = msg.getData().getString(StringHelper.getString(""));
                        try {
                            String queryVal = queryClient.queryValue(key, packageName);
                            switch (key) {
                                // Key 0 is overwritten even with null, while keys 1 and 2 keep
                                // their previous value when the query yields null.
                                case 0:
                                    primaryId = queryVal;
                                    break;
                                case 1:
                                    if (queryVal != null) {
                                        secondaryId = queryVal;
                                    }
                                    break;
                                case 2:
                                    if (queryVal != null) {
                                        tertiaryId = queryVal;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            String tag = StringHelper.getString("");
                            String errMsg = e.toString();
                        }
                        // wake the thread waiting in requestSync
                        synchronized (lock) {
                            // Reached after both success and exception, so the waiter is released
                            // early either way; notify wakes a single waiting thread.
                            lock.notify();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Static synchronized, so registrations for all types are serialized on the class. Type 0
     * watches a fixed URI including descendants. Types 1 and 2 use the caller context's own
     * package name on Q and later, the packageName argument on P exactly, and register nothing
     * below P.
     */
    public synchronized static void registerObserver(Context ctx, int type, String packageName) {
        String pkgName = ctx.getPackageName();
        switch (type) {
            case 0:
                // Each observer slot is filled once; later calls for the same type do nothing.
                if (rootObserver == null) {
                    rootObserver = new SettingObserver(instance, 0, null);
                    ctx.getContentResolver().registerContentObserver(
                            Uri.parse(StringHelper.getString("")), true, rootObserver);
                }
                break;
            case 1:
                if (secondaryObserver != null) {
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    secondaryObserver = new SettingObserver(instance, 1, pkgName);
                    ctx.getContentResolver().registerContentObserver(
                            Uri.parse(StringHelper.getString("") + pkgName), false, secondaryObserver);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                    secondaryObserver = new SettingObserver(instance, 1, packageName);
                    ctx.getContentResolver()
                            .registerContentObserver(Uri.parse(StringHelper.getString("") + packageName), false, secondaryObserver);
                }
                break;
            case 2:
                if (tertiaryObserver != null) {
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    tertiaryObserver = new SettingObserver(instance, 2, pkgName);
                    ctx.getContentResolver().registerContentObserver(
                            Uri.parse(StringHelper.getString("") + pkgName), false, tertiaryObserver);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                    tertiaryObserver = new SettingObserver(instance, 2, packageName);
                    ctx.getContentResolver().registerContentObserver(
                            Uri.parse(StringHelper.getString("") + packageName), false, tertiaryObserver);
                }
                break;
        }
    }

    /**
     * Runs the query asynchronously on the worker thread; the result lands in the static id
     * fields, not in a return value.
     */
    public void postRequest(int key, String packageName) {
        Message msg = workHandler.obtainMessage();
        msg.what = 11;
        Bundle bundle = new Bundle();
        bundle.putInt(StringHelper.getString(""), key);
        // For key 0 no package name is stored, so the handler reads null from the bundle and
        // ProviderQuery ignores it.
        if (key == 1 || key == 2) { // secondary/tertiary ids based on package name
            bundle.putString(StringHelper.getString(""), packageName);
        }
        msg.setData(bundle);

        workHandler.sendMessage(msg);
    }

    /**
     * Posting while holding lock matters: the handler cannot enter its synchronized notify block
     * until wait releases the monitor, so the wake-up cannot slip in before the wait starts.
     */
    public final void requestSync(int key, String packageName) {
        synchronized (lock) {
            postRequest(key, packageName);
            long timeout = 2000;
            long start = SystemClock.uptimeMillis();
            try {
                // Returns after the notify or after 2000 ms, whichever comes first; an interrupt
                // also ends the wait early.
                lock.wait(timeout);
            } catch (InterruptedException ie) {
            }

            long delay = SystemClock.uptimeMillis() - start;
        }
    }

}
