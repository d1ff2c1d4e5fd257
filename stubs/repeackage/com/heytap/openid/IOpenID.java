// Stand-in for the vendor (OPPO) open-id service interface.
package repeackage.com.heytap.openid;

import android.os.RemoteException;

public interface IOpenID {
    String getSerID(String packageName, String signature, String type) throws RemoteException;
}
