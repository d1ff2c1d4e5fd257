/*
 * Binder interface whose proxy only wraps a remote IBinder and returns it from asBinder; no
 * transactions are defined on it.
 */
package app.service;

import android.os.IBinder;
import android.os.IInterface;

public interface IdService extends IInterface {

    abstract class Stub {

        public static class Proxy implements IdService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
