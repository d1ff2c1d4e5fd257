// Stand-in for a vendor device-id service client of the device-id SDK: binds to no service and answers with no id.
package device.probe;

import android.content.Context;

public final class ContextIdFetcher {
    public final Context context;

    public ContextIdFetcher(Context context) {
        this.context = context;
    }

    public void fetch(DeviceIdFetcher.IdCallback callback) {
        if (callback != null) {
            callback.onIdResolved(null);
        }
    }
}
