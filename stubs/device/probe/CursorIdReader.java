// Stand-in for a vendor device-id reader of the device-id SDK: holds the context that the caller queries through.
package device.probe;

import android.content.Context;

public final class CursorIdReader {
    public final Context context;

    public CursorIdReader(Context context) {
        this.context = context;
    }
}
