// Stand-in for the Google advertising-id service interface: the service is not there, so it gives no id.
package repeackage.com.google.android.gms.ads.identifier.internal;

import android.os.IBinder;
import android.os.RemoteException;

public interface IAdvertisingIdService {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled(boolean paramBoolean) throws RemoteException;

    abstract class Stub {
        public static IAdvertisingIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Unlike an AIDL proxy, this never calls the binder, and limit tracking is always
            // true.
            return new IAdvertisingIdService() {
                @Override
                public String getId() {
                    return null;
                }

                @Override
                public boolean isLimitAdTrackingEnabled(boolean paramBoolean) {
                    return true;
                }
            };
        }
    }
}
