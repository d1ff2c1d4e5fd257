/*
 * Binds to an identifier service, reads an id from the returned binder through a caller-supplied
 * IdReader and reports it to an OaidCallback, logging each step through ErrorLogger. bind creates
 * the connection and requests the binding; a refused binding or any exception goes to
 * callback.onOaidError. When the system later calls onServiceConnected, the id is read and a null
 * or empty id is turned into an OaidException. The service is then unbound on every outcome.
 */
package app.download.core;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;


public class OaidServiceConnection implements ServiceConnection {
    public final Context appContext;
    public final OaidCallback callback;
    public final IdReader idReader;

    @FunctionalInterface
    public interface IdReader {
        /**
         * Turns the bound service's binder into the id. A RemoteException or any other exception
         * thrown here ends up in callback.onOaidError.
         */
        String readId(IBinder iBinder) throws RemoteException;
    }

    public OaidServiceConnection(Context context, OaidCallback callback, IdReader idReader) {
        // Holding the application context keeps the binding independent of any Activity's lifetime
        // and lets unbindService run on the same context that bound.
        this.appContext = context instanceof Application ? context : context.getApplicationContext();
        this.callback = callback;
        this.idReader = idReader;
    }

    // Binds to the id service; any failure is passed to the callback
    public static void bind(Context context, Intent intent, OaidCallback callback, IdReader idReader) {
        OaidServiceConnection connection = new OaidServiceConnection(context, callback, idReader);
        try {
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if needed. A false
            // return is turned into an OaidException, which the catch below passes to the
            // callback.
            if (!connection.appContext.bindService(intent, connection, 1)) {
                throw new OaidException(StringHelper.getString(""));
            } else {
                ErrorLogger.log(StringHelper.getString("") + intent);
            }
        } catch (Exception e) {
            connection.callback.onOaidError(e);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        ErrorLogger.log(StringHelper.getString("") + componentName.getClassName());
    }

    // Reads the id, reports it or the error, and always unbinds afterwards
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ErrorLogger.log(StringHelper.getString("") + componentName.getClassName());
        try {
            try {
                String readId = idReader.readId(iBinder);
                if (readId == null || readId.length() == 0) {
                    // Throwing here sends an empty id down the same error path as a failed read.
                    throw new OaidException(StringHelper.getString(""));
                } else {
                    ErrorLogger.log(StringHelper.getString("") + readId);
                    callback.onOaidReceived(readId);
                }
            } catch (Exception e) {
                // If onOaidReceived itself throws, this catch also reports that exception through
                // onOaidError.
                ErrorLogger.log(e);
                callback.onOaidError(e);
            }
            try {
                appContext.unbindService(this);
                ErrorLogger.log(StringHelper.getString("") + componentName.getClassName());
            } catch (Exception e2) {
                ErrorLogger.log(e2);
            }
        } catch (Throwable th) {
            try {
                appContext.unbindService(this);
                ErrorLogger.log(StringHelper.getString("") + componentName.getClassName());
            } catch (Exception e3) {
                ErrorLogger.log(e3);
            }
            throw th;
        }
    }
}
