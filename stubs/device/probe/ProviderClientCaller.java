// Stand-in for a vendor device-id reader of the device-id SDK: holds the context that the caller queries through.
package device.probe;

import android.content.Context;

public final class ProviderClientCaller {
    public final Context context;

    public ProviderClientCaller(Context context) {
        this.context = context;
    }
}
