// Stand-in for the plug-in framework's service base: a plug-in's service, run by the host with the calls of a service's life.
package com.bytedance.pangle.service;

import android.content.Intent;
import android.os.IBinder;

import com.bytedance.pangle.plugin.Plugin;

public abstract class PluginService {
    public Plugin plugin;

    public void attach(Plugin plugin) {
        this.plugin = plugin;
    }

    public void onCreate() {
    }

    public abstract IBinder onBind(Intent intent);

    public boolean onUnbind(Intent intent) {
        return false;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        return 0;
    }

    public void onDestroy() {
    }
}
