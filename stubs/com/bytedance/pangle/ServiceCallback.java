// Stand-in for the plug-in framework's remote service connection: told when a plug-in service is bound, known by an identity.
package com.bytedance.pangle;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;

public interface ServiceCallback {
    int getIdentity() throws RemoteException;

    void onServiceConnected(ComponentName name, IBinder service) throws RemoteException;
}
