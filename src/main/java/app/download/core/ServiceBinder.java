/*
 * On connect, wraps the service binder in the device-id interface, stores it on the owner and
 * reports the owner to any registered callback. On disconnect, it clears the stored bridge.
 */
package app.download.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ServiceBinder implements ServiceConnection {
    public final ServiceBinder2 owner;

    @Override
    public synchronized void onServiceConnected(ComponentName className, IBinder service) {
        owner.bridge = repeackage.com.zui.deviceidservice.IDeviceidInterface.Stub.asInterface(service);
        // The bridge is stored before the optional callback runs, so the callback can already use
        // it.
        if (owner.callback != null)
            owner.callback.onResult(StringHelper.getString(""), owner);
        this.owner.logInfo(StringHelper.getString(""));
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        owner.bridge = null;
        this.owner.logInfo(StringHelper.getString(""));
    }

    public ServiceBinder(ServiceBinder2 owner) {
        super();
        this.owner = owner;
    }
}
