// Stand-in for the plug-in host's listener of a remote caller: hands each state change to the caller's callback, under the caller's id.
package com.bytedance.pangle.host;

import com.bytedance.pangle.PluginStateCallback;
import com.bytedance.pangle.ZeusPluginStateListener;

public class StateListenerAdapter extends ZeusPluginStateListener {
    public final PluginStateCallback callback;
    public final int id;

    public StateListenerAdapter(PluginStateCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    public void onPluginStateChange(String packageName, int state) {
        if (callback != null) {
            callback.onPluginStateChange(packageName, state);
        }
    }
}
