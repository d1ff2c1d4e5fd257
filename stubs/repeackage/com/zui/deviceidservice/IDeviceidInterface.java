// Stand-in for the vendor (Lenovo) device-id service interface: the service is not there, so it gives no id.
package repeackage.com.zui.deviceidservice;

import android.os.IBinder;
import android.os.RemoteException;

public interface IDeviceidInterface {
    String getOAID() throws RemoteException;

    boolean isSupport() throws RemoteException;

    abstract class Stub {
        public static IDeviceidInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Unlike an AIDL proxy, this never calls the binder, so it is always unsupported with
            // a null id.
            return new IDeviceidInterface() {
                @Override
                public String getOAID() {
                    return null;
                }

                @Override
                public boolean isSupport() {
                    return false;
                }
            };
        }
    }
}
