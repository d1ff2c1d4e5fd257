// Stand-in for the vendor (Samsung) device-id service interface: the service is not there, so it gives no id.
package repeackage.com.samsung.android.deviceidservice;

import android.os.IBinder;
import android.os.RemoteException;

public interface IDeviceIdService {
    String getOAID() throws RemoteException;

    abstract class Stub {
        public static IDeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Unlike an AIDL proxy, this never forwards calls to the binder.
            return new IDeviceIdService() {
                @Override
                public String getOAID() {
                    return null;
                }
            };
        }
    }
}
