// Stand-in for the vendor (Freeme) device-id service interface: the service is not there, so it gives no id.
package repeackage.com.android.creator;

import android.os.IBinder;
import android.os.RemoteException;

public interface IdsSupplier {
    String getOAID() throws RemoteException;

    abstract class Stub {
        public static IdsSupplier asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Unlike an AIDL-generated proxy, this never forwards calls to the binder.
            return new IdsSupplier() {
                @Override
                public String getOAID() {
                    return null;
                }
            };
        }
    }
}
