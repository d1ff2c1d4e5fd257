// Stand-in for the ad SDK's network change monitor: tells its listeners when connectivity changes
package com.kwad.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.kwad.sdk.utils.NetworkUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private final List<NetworkStateListener> listeners = new CopyOnWriteArrayList<>();
    private boolean registered;

    public enum NetworkState {
        NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE
    }

    public interface NetworkStateListener {
        void onNetworkStateChanged(NetworkState state);
    }

    private NetworkMonitor() {
    }

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public synchronized void register(Context context, NetworkStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (registered || context == null) {
            return;
        }
        registered = true;
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                NetworkState state = !NetworkUtils.isNetworkConnected(receiverContext) ? NetworkState.NETWORK_NONE
                        : NetworkUtils.isWifiConnected(receiverContext) ? NetworkState.NETWORK_WIFI : NetworkState.NETWORK_MOBILE;
                for (NetworkStateListener stateListener : listeners) {
                    stateListener.onNetworkStateChanged(state);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
