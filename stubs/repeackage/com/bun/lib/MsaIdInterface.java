// Stand-in for the MSA device-id service interface: the service is not there, so it gives no id.
package repeackage.com.bun.lib;

import android.os.IBinder;
import android.os.RemoteException;

public interface MsaIdInterface {
    boolean isSupported() throws RemoteException;

    String getOAID() throws RemoteException;

    abstract class Stub {
        public static MsaIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Unlike an AIDL proxy, this never calls the binder, so it is always unsupported with
            // a null id.
            return new MsaIdInterface() {
                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return null;
                }
            };
        }
    }
}
