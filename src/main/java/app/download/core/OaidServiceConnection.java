package app.download.core;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.galbenex.utils.OaidUtils$Callback;

public class OaidServiceConnection implements ServiceConnection {
    public final Context appContext;
    public final OaidCallback callback;
    public final IdReader idReader;

    @FunctionalInterface
    public interface IdReader {
        String readId(IBinder iBinder) throws RemoteException;
    }

    public OaidServiceConnection(Context context, OaidCallback callback, IdReader idReader) {
        this.appContext = context instanceof Application ? context : context.getApplicationContext();
        this.callback = callback;
        this.idReader = idReader;
    }

    // Binds to the id service; any failure is passed to the callback
    public static void bind(Context context, Intent intent, OaidCallback callback, IdReader idReader) {
        OaidServiceConnection connection = new OaidServiceConnection(context, callback, idReader);
        try {
            if (!connection.appContext.bindService(intent, connection, 1)) {
                throw new OaidException(StringHelper.getString(""));
            } else {
                OaidLog.log(StringHelper.getString("") + intent);
            }
        } catch (Exception e) {
            ((OaidUtils$Callback) connection.callback).onError(e);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        OaidLog.log(StringHelper.getString("") + componentName.getClassName());
    }

    // Reads the id, reports it or the error, and always unbinds afterwards
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        OaidLog.log(StringHelper.getString("") + componentName.getClassName());
        try {
            try {
                String readId = idReader.readId(iBinder);
                if (readId == null || readId.length() == 0) {
                    throw new OaidException(StringHelper.getString(""));
                } else {
                    OaidLog.log(StringHelper.getString("") + readId);
                    ((OaidUtils$Callback) callback).this$0.onGetOaid(readId, StringHelper.getString(""));
                }
            } catch (Exception e) {
                OaidLog.logError(e);
                ((OaidUtils$Callback) callback).onError(e);
            }
            try {
                appContext.unbindService(this);
                OaidLog.log(StringHelper.getString("") + componentName.getClassName());
            } catch (Exception e2) {
                OaidLog.logError(e2);
            }
        } catch (Throwable th) {
            try {
                appContext.unbindService(this);
                OaidLog.log(StringHelper.getString("") + componentName.getClassName());
            } catch (Exception e3) {
                OaidLog.logError(e3);
            }
            throw th;
        }
    }
}
