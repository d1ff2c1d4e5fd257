/*
 * Holds a bound service interface, its ServiceConnection, a context and a result callback. logInfo
 * and logError write under logTag only when the static debugEnabled flag is set, and that flag
 * starts false.
 */
package app.download.core;

import android.content.Context;
import android.content.ServiceConnection;
import android.util.Log;

public class ServiceBinder2 {

    public repeackage.com.zui.deviceidservice.IDeviceidInterface bridge;

    public Context context = null;

    public ResultCallback callback = null;

    public ServiceConnection connection;

    public static String logTag = StringHelper.getString("");

    public static boolean debugEnabled = false;

    public final void logInfo(String message) {
        if (debugEnabled) {
            Log.i(logTag, message);
        }
    }

    public final void logError(String message) {
        if (debugEnabled) {
            Log.e(logTag, message);
        }
    }

    
    /**
     * Passes the result together with the ServiceBinder2 instance that produced it.
     */
    public interface ResultCallback<T> {
        void onResult(T result, ServiceBinder2 bindObj);
    }
}
