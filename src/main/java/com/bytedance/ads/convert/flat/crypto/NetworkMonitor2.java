/*
 * Keeps one process-wide monitor that hands callers a cellular network with internet capability.
 * getInstance builds it lazily with double-checked locking over the volatile instance.
 * requestNetwork reuses the stored network if it has not been marked lost and still reports
 * available. Otherwise it unregisters any earlier callback and registers a new request, whose
 * callback stores the network, clears lost and notifies the listener. onLost only sets the flag,
 * so the next requestNetwork call asks again, and when no manager exists or registration fails the
 * listener gets null.
 */
package com.bytedance.ads.convert.flat.crypto;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import java.lang.reflect.Method;

import app.download.core.StringHelper;

/**
 * 网络监听
 */
public class NetworkMonitor2 {
    public static volatile NetworkMonitor2 instance;
    /**
     * Last network delivered by onAvailable; read together with lost to decide whether a new
     * request is needed.
     */
    public Network network;
    public ConnectivityManager.NetworkCallback callback;
    public boolean lost;
    public ConnectivityManager connectivityManager;

    public NetworkMonitor2(Context context) {
        try {
            connectivityManager = (ConnectivityManager) context.getSystemService(StringHelper.getString(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first call's context is used; later contexts are ignored once instance is set.
     */
    public static NetworkMonitor2 getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkMonitor2.class) {
                if (instance == null) {
                    instance = new NetworkMonitor2(context);
                }
            }
        }
        return instance;
    }

    /**
     * 通过反射调用 ConnectivityManager 的无参方法，失败时返回 false
     *
     * @param manager 网络管理类
     * @return 调用结果
     */
    public static boolean invokeBooleanMethod(ConnectivityManager manager) {
        String data = StringHelper.getString("");
        try {
            Method method = ConnectivityManager.class.getDeclaredMethod(data);
            method.setAccessible(true);
            // Any failure, such as no method with that name or a result that does not unbox to
            // boolean, yields false.
            return (boolean) method.invoke(manager);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 设置网络为丢失
     *
     * @param b 是否丢失
     * @return 是否丢失
     */
    public static boolean setLost(NetworkMonitor2 monitor, boolean b) {
        // Returns the value just assigned.
        return monitor.lost = b;
    }

    public void requestNetwork(AvailableListener listener) {
        if (connectivityManager != null) {
            if (network != null && !lost) {
                NetworkInfo info = connectivityManager.getNetworkInfo(network);

                if (info != null && info.isAvailable()) {
                    listener.onAvailable2(network);
                    return;
                }
            }
            // Only one callback stays registered at a time; if unregistering throws, the field is
            // cleared and a new callback is still registered below.
            if (callback != null) {
                try {
                    connectivityManager.unregisterNetworkCallback(callback);
                } catch (Exception ex) {
                    callback = null;
                }
            }
            NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build();
            callback = new ConnectivityManager.NetworkCallback() {

                @Override
                public void onAvailable(Network networkInner) {
                    try {
                        network = networkInner;
                        // The listener can fire again each time the system reports an available
                        // network for this request, not only once.
                        listener.onAvailable2(networkInner);
                        setLost(NetworkMonitor2.this, false);
                    } catch (Exception ex) {
                        // If the listener throws, the stored network is dropped and the listener
                        // is called again with null.
                        network = null;
                        listener.onAvailable2(null);
                    }
                }

                @Override
                public void onLost(Network networkinner) {
                    setLost(NetworkMonitor2.this, true);
                }
            };
            try {
                connectivityManager.requestNetwork(request, callback);
                return;
            } catch (Exception ex) {
                // 请求失败时回调空网络
            }
        }
        // Reached when there is no ConnectivityManager or when requestNetwork threw; the listener
        // receives null instead of a network.
        listener.onAvailable2(null);
    }

    public interface AvailableListener {
        void onAvailable2(Network network);
    }
}
