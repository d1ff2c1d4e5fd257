// Stand-in for the plug-in framework's remote service manager interface: what another process may ask of the host's plug-in services.
package com.bytedance.pangle;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

public class PangleStub {
    public abstract static class BinderStub extends Binder implements IInterface {
        public abstract boolean bindService(Intent intent, ServiceCallback connection, int flags, String pluginPkg) throws RemoteException;

        public abstract ComponentName startService(Intent service, String pluginPkg);

        public abstract boolean stopService(Intent name, String pluginPkg);

        public abstract void unbindService(ServiceCallback connection);
    }
}
