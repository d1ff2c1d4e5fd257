// Stand-in for the vendor (Coolpad) device-id service interface: the service is not there, so it gives no id.
package repeackage.com.coolpad.deviceidsupport;

import android.os.IBinder;
import android.os.RemoteException;

public interface IDeviceIdManager {
    String getOAID(String packageName) throws RemoteException;

    abstract class Stub {
        public static IDeviceIdManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Unlike an AIDL proxy, this ignores both the binder and the package name.
            return new IDeviceIdManager() {
                @Override
                public String getOAID(String packageName) {
                    return null;
                }
            };
        }
    }
}
