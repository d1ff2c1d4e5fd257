/*
 * Reads an OAID by binding a service chosen by action and package, then calling getIdentifier on
 * an IIdentifierService proxy made from the binder. The connection passes the binder through a
 * one-slot queue, so getOAID blocks until the service connects. It unbinds in a finally once the
 * bind has succeeded. Any exception before the identifier is read leaves the result empty.
 */
package com.kwad.sdk.core.oaid.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.aidl.IIdentifierService;

import java.util.concurrent.LinkedBlockingQueue;

import app.download.core.StringHelper;

public final class PackageServiceOaidReader {
    public ServiceConnection serviceConnection;
    public Context mContext;

    /**
     * Capacity one: it holds the binder from onServiceConnected until getOAID takes it.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public PackageServiceOaidReader(Context context) {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    binderQueue.put(service);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        mContext = context;
    }

    public String getOAID() {
        String localOaid = "";

        try {
            Intent intent = new Intent(StringHelper.getString(""));
            intent.setPackage(StringHelper.getString(""));
            // When bindService returns false, nothing was bound, so no wait happens and the empty
            // default is returned.
            if (mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                try {
                    IBinder binder = binderQueue.take();

                    IIdentifierService identifierService = new IIdentifierService.IdentifierServiceProxy(binder);
                    localOaid = identifierService.getIdentifier();
                    // Runs after the identifier is read. If it throws, localOaid already holds the
                    // identifier and is still returned.
                    boolean isLimit = identifierService.isTrackingEnabled();
                    new StringBuilder(StringHelper.getString("")).append(localOaid)
                            .append(StringHelper.getString("")).append(isLimit);
                } catch (Exception ignored) {
                } finally {
                    mContext.unbindService(serviceConnection);
                }
            }
        } catch (Exception ignore) {
            // do blank
        }

        return localOaid;
    }

}
