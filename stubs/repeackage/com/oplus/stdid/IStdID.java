// Stand-in for the vendor (OPPO) standard-id service interface: the service is not there, so it gives no id.
package repeackage.com.oplus.stdid;

import android.os.IBinder;

import repeackage.com.heytap.openid.IOpenID;

public interface IStdID extends IOpenID {
    abstract class Stub {
        public static IStdID asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Unlike an AIDL proxy, this ignores the binder and all three arguments.
            return new IStdID() {
                @Override
                public String getSerID(String packageName, String signature, String type) {
                    return null;
                }
            };
        }
    }
}
