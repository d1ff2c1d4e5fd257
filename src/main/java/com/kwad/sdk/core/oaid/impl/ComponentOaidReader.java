/*
 * Reads an OAID by binding an explicitly named service component and calling getOaid on an
 * IOaidGetter proxy built from the returned binder. The ServiceConnection passes the binder to
 * getOAID through a one-slot queue, so getOAID blocks in take until the service connects. It
 * unbinds in a finally once the bind has succeeded. Any failure gives an empty string.
 */
package com.kwad.sdk.core.oaid.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.aidl.IOaidGetter;

import java.util.concurrent.LinkedBlockingQueue;

import app.download.core.StringHelper;

public final class ComponentOaidReader {
    public ServiceConnection serviceConnection;
    public Context mContext;
    /**
     * Capacity one: it holds the single binder from onServiceConnected until getOAID takes it.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public ComponentOaidReader(Context context) {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    // put blocks while a binder is already waiting in the full queue; any
                    // exception is ignored.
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
            Intent intent = new Intent();
            intent.setClassName(StringHelper.getString(""), StringHelper.getString(""));
            // When bindService returns false, no connection will come, so the method returns the
            // empty default without waiting.
            if (mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                try {
                    // take has no timeout, so this waits for as long as the service takes to
                    // connect.
                    IBinder bind = binderQueue.take();
                    // 首先通过Binder得到一个IOaidGetter对象
                    IOaidGetter anInterface = new IOaidGetter.OaidGetterProxy(bind);

                    // 用这个对象去调用getOaid方法就行了
                    localOaid = anInterface.getOaid();
                    new StringBuilder(StringHelper.getString("")).append(localOaid);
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
