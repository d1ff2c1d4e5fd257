// Stand-in for the ad SDK's cross-process ad event listener: the events an ad tells its listeners.
package com.bytedance.sdk.openadsdk.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdEventListener extends IInterface {
    void onShow() throws RemoteException;

    void onClick() throws RemoteException;

    void onClose() throws RemoteException;

    void onComplete() throws RemoteException;

    void onSkip() throws RemoteException;

    void onError() throws RemoteException;
}
