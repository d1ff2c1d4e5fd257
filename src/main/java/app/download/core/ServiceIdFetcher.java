/*
 * Gets an identifier string from an external bound service. It binds, waits for the IBinder and
 * makes one raw binder transaction. The ServiceConnection hands the binder to fetchId through a
 * one-slot blocking queue. fetchId therefore blocks its thread until the connection arrives.
 * onServiceConnected is delivered on the main thread, so calling fetchId there would wait forever.
 */
package app.download.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

public class ServiceIdFetcher {
    /**
     * Capacity is one, so put blocks if a second connection arrives before the earlier binder is
     * taken.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString(""));
                // This waits for a free slot. fetchId's take empties it.
                binderQueue.put(service);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public Context context;

    public ServiceIdFetcher(Context context) {
        this.context = context;
    }

    /**
     * Binds to an external service and reads an id string through a binder transaction.
     */
    public String fetchId() {
        String id = "";
        try {
            Intent serviceIntent = new Intent();
            serviceIntent.setClassName(StringHelper.getString(""), StringHelper.getString(""));
            serviceIntent.setAction(StringHelper.getString(""));
            serviceIntent.putExtra(StringHelper.getString(""), context.getPackageName());
            // Flag 1 is Context.BIND_AUTO_CREATE. If binding fails or is refused, the result stays
            // the empty string.
            boolean isBound = context.bindService(serviceIntent, serviceConnection, 1);
            SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString("") + isBound);
            if (isBound) {
                try {
                    try {
                        // take has no timeout, so a bind that succeeds but never connects blocks
                        // here indefinitely.
                        IBinder binder = binderQueue.take();
                        // A failed transaction leaves the result null
                        id = null;
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken(StringHelper.getString(""));
                            // Synchronous call (flags 0). readException rethrows any error the
                            // service wrote before the string.
                            binder.transact(1, data, reply, 0);
                            reply.readException();
                            // On success the result is whatever string the reply holds, which may
                            // itself be null.
                            id = reply.readString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            data.recycle();
                            reply.recycle();
                        }
                    } catch (Throwable t) {
                        // Failing to wait for the binder resets the result to empty
                        id = "";
                        throw t;
                    }
                    SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString("") + id);
                } catch (Exception e2) {
                    e2.printStackTrace();
                } finally {
                    // Runs whenever binding succeeded, even after the transaction or the wait
                    // fails.
                    context.unbindService(serviceConnection);
                }
            }
        } catch (Exception e3) {
            SdkHelper.logDebugIfEnabled(StringHelper.getString(""), StringHelper.getString(""));
            e3.printStackTrace();
        }
        return id;
    }
}
