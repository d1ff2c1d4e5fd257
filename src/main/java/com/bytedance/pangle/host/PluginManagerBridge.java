/*
 * Serves the operations of PluginBridge.PluginManagerStub by forwarding them to the plugin layer.
 * Install checks, installs and version lookups go to PluginManager. State listeners are registered
 * through Zeus and found again later in PluginListenerRegistry. Each callback is wrapped in a
 * StateListenerAdapter that carries a caller-chosen integer id, and that id is the only key
 * removeStateListener matches on, so adding and removing a listener must use the same id.
 */
package com.bytedance.pangle.host;

import com.bytedance.pangle.GlobalParam;
import com.bytedance.pangle.PluginBridge;
import com.bytedance.pangle.PluginListenerRegistry;
import com.bytedance.pangle.PluginStateCallback;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.ZeusPluginStateListener;
import com.bytedance.pangle.plugin.PluginManager;

import java.io.File;
import java.util.List;

import app.download.core.StringHelper;

public class PluginManagerBridge extends PluginBridge.PluginManagerStub {

    /**
     * Volatile so that the double-checked lock in getInstance hands a fully built object to other
     * threads.
     */
    public static volatile PluginManagerBridge instance;

    public static PluginManagerBridge getInstance() {
        if (instance == null) {
            synchronized (PluginManagerBridge.class) {
                if (instance == null) {
                    instance = new PluginManagerBridge();
                }
            }
        }
        return instance;
    }

    @Override
    public void removeStateListener(int stateListenerId) {
        List<ZeusPluginStateListener> listeners = PluginListenerRegistry.getInstance().getListeners();
        ZeusPluginStateListener find = null;
        // Only StateListenerAdapter entries carry an id, so other listeners are skipped. The loop
        // stops at the first match, so with duplicate ids one call removes one entry, and an
        // unknown id changes nothing.
        for (ZeusPluginStateListener l : listeners) {
            if (l instanceof StateListenerAdapter && ((StateListenerAdapter) l).getId() == stateListenerId) {
                find = l;
                break;
            }
        }
        if (find != null) {
            listeners.remove(find);
        }
    }

    @Override
    public void addStateListener(int stateListenerId, PluginStateCallback callback) {
        // No check for an existing id is made, so registering twice with one id leaves two
        // adapters registered.
        ZeusPluginStateListener listener = new StateListenerAdapter(callback, stateListenerId);
        Zeus.registerPluginStateListener(listener);
    }

    @Override
    public boolean isPluginInstalled(String packageName) {
        return PluginManager.getInstance().checkPluginInstalled(packageName);
    }

    @Override
    public boolean installPlugin(String packageName, String filePath) {
        // A report record holding the package name and file path is saved before the install is
        // attempted, so it is written whether or not the install succeeds.
        GlobalParam.getInstance().getReporter().saveRecord(StringHelper.getString(""),
                StringHelper.getString("") + packageName + StringHelper.getString("") + filePath);
        return PluginManager.getInstance().syncInstall(packageName, new File(filePath));
    }

    @Override
    public int getPluginVersion(String packageName) {
        return PluginManager.getInstance().getPlugin(packageName).getVersion();
    }
}
