// Stand-in for the device-id library's vendor (OPPO) open-id provider: the vendor service is not there, so it gives no id.
package app.download.core;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

public class OpenIdProvider implements AdSource {
    public final Context context;

    public OpenIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void setListener(OaidCallback callback) {
        if (callback != null) {
            callback.onOaidError(new OaidException((String) null));
        }
    }

    public String fetchOpenId(IBinder binder) throws RemoteException {
        return queryOpenId(binder, context == null ? null : context.getPackageName(), null);
    }

    public String queryOpenId(IBinder binder, String packageName, String signature) throws RemoteException {
        return null;
    }
}
