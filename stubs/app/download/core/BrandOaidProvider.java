// Stand-in for a phone maker's OAID service reader (a device service): the service is not there, so it gives no id.
package app.download.core;

import android.content.Context;

public class BrandOaidProvider implements AdSource {
    public final Context context;

    public BrandOaidProvider(Context context) {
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
}
