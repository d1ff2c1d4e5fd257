// Stand-in for the ad SDK's cross-process service interface (AIDL): the ad service process is not part of this app, so no binder answers it.
package com.bytedance.sdk.openadsdk.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.core.multipro.aidl.callback2.PermissionCallbackStub;

public interface IAdService extends IInterface {
    String DESCRIPTOR = "com.bytedance.sdk.openadsdk.core.IAdService";

    void registerPermissionCallback(String sessionId, PermissionCallbackStub callback) throws RemoteException;

    void notifyPermissionResult(String sessionId, String deniedText) throws RemoteException;

    Bundle callMethod(String key, String method, Bundle data) throws RemoteException;

    void registerListener(String key, ReportRecord listener) throws RemoteException;

    void unregisterListener(String key, ReportRecord listener) throws RemoteException;

    void sendReport(String key, String tag, long timestamp, long duration, String eventName, String extra) throws RemoteException;

    class SdkManagerFactory {
        /**
         * AIDL's generated asInterface wraps a remote binder in a proxy; this returns null unless
         * the binder holds a local IAdService.
         */
        public static IAdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAdService ? (IAdService) local : null;
        }
    }
}
