/*
 * Binder interface whose Stub turns an IBinder into an AdServiceInterface: a same-process object
 * is returned directly, and any other binder is wrapped in Proxy2, which only hands the binder
 * back.
 */
package app.download.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AdServiceInterface extends IInterface {

    public abstract class Stub extends Binder implements AdServiceInterface {

        public static AdServiceInterface asInterface(IBinder binder) {
            if (binder == null) return null;
            // A local object is found only if it was registered on this binder under the same
            // descriptor that StringHelper returns here.
            IInterface iface = binder.queryLocalInterface(StringHelper.getString(""));
            if (iface != null && iface instanceof AdServiceInterface) {
                return (AdServiceInterface) iface;
            }
            return new Proxy2(binder);
        }

        public static class Proxy2 implements AdServiceInterface {

            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
