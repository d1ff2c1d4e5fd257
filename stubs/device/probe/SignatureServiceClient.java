// Stand-in for a vendor device-id service client of the device-id SDK: binds to no service and answers with no id.
package device.probe;

import android.content.Context;

public final class SignatureServiceClient {
    public final Context context;

    public SignatureServiceClient(Context context) {
        this.context = context;
    }

    public void fetchAsync(DeviceIdFetcher.IdCallback callback) {
        if (callback != null) {
            callback.onIdResolved(null);
        }
    }
}
