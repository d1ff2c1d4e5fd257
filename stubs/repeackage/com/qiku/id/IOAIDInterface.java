// Stand-in for the vendor (Qiku) device-id service interface: the service is not there, so it gives no id.
package repeackage.com.qiku.id;

import android.os.IBinder;
import android.os.RemoteException;

public interface IOAIDInterface {
    String getOAID() throws RemoteException;

    abstract class Stub {
        public static IOAIDInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Unlike an AIDL proxy, this never forwards calls to the binder.
            return new IOAIDInterface() {
                @Override
                public String getOAID() {
                    return null;
                }
            };
        }
    }
}
