/*
 * Watches connectivity through a broadcast receiver that runs only between onStart and onStop.
 * When connectivity is regained it restarts the unfinished requests of the RequestTracker held by
 * the listener, which is cast to RequestHost.ConnectivityCallback, so any other listener type
 * fails with ClassCastException on the first change. isRegistered makes onStart and onStop safe to
 * call repeatedly and in either order.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.NonNull;

public final class NetworkMonitor2 implements ExtendedListener {
    public static final String TAG = StringHelper.getString("");

    public final ExtendedListener.Extension listener;

    /**
     * Last observed connectivity; seeded in onStart so the first broadcast is compared against the
     * real state, not a default false.
     */
    public boolean isConnected;

    /**
     * True only after registerReceiver succeeded, which is what makes unregistering in onStop
     * valid.
     */
    public boolean isRegistered;

    public final BroadcastReceiver networkReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(
                        @NonNull Context context, Intent intent) {
                    // Only an actual change in connectivity does anything, so repeated broadcasts
                    // with the same state are ignored.
                    boolean wasConnected = isConnected;
                    isConnected = isNetworkConnected(context);
                    if (wasConnected != isConnected) {
                        if (Log.isLoggable(StringHelper.getString(""), Log.DEBUG)) {
                            Log.d(StringHelper.getString(""), StringHelper.getString("") + isConnected);
                        }
                        RequestHost.ConnectivityCallback connectivityCallback =
                                (RequestHost.ConnectivityCallback) listener;
                        if (connectivityCallback == null) {
                            throw null;
                        }
                        // A disconnect is only recorded; requests are touched only on reconnect.
                        if (isConnected) {
                            // Restart every request that neither completed nor was cancelled.
                            RequestTracker tracker = connectivityCallback.requestTracker;
                            // Each request is cleared first; a live tracker recycles it at once,
                            // while a disposed one queues it in pendingRequests instead.
                            for (TaskController request : BitmapUtils.nonNullList(tracker.activeRequests)) {
                                if (!request.isCancelled() && !request.isComplete()) {
                                    request.clear();
                                    if (!tracker.disposed) {
                                        request.recycle();
                                    } else {
                                        tracker.pendingRequests.add(request);
                                    }
                                }
                            }
                        }
                    }
                }
            };

    public NetworkMonitor2(
            @NonNull Context context,
            @NonNull
                    ExtendedListener.Extension listener) {
        // The application context is kept, so the registered receiver does not hold the caller's
        // Activity or other short-lived Context.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public void onStart() {
        if (isRegistered) {
            return;
        }
        isConnected = isNetworkConnected(context);
        // A SecurityException leaves isRegistered false, so a later onStart tries again instead of
        // giving up.
        try {
            context.registerReceiver(networkReceiver,
                    new IntentFilter(StringHelper.getString("")));
            isRegistered = true;
        } catch (SecurityException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, StringHelper.getString(""), e);
            }
        }
    }

    @Override
    public void onStop() {
        if (!isRegistered) {
            return;
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, which the isRegistered check prevents.
        context.unregisterReceiver(networkReceiver);
        isRegistered = false;
    }

    @Override
    public void onDestroy() {
    }

    public final Context context;

    @SuppressLint("MissingPermission")
    public boolean isNetworkConnected(@NonNull Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(StringHelper.getString(""));
        SdkUtils.requireNonNull(connectivityManager);
        NetworkInfo networkInfo;
        try {
            // A RuntimeException from the system service is treated as connected, so a failed
            // query never blocks requests; no active network counts as disconnected.
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, StringHelper.getString(""), e);
            }
            return true;
        }
        return networkInfo != null && networkInfo.isConnected();
    }
}
