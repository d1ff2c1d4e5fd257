// Stand-in for a vendor device-id reader of the device-id SDK: reads no id.
package device.probe;

import android.content.Context;

public final class ReflectiveInfoProvider {
    public final Context context;

    public ReflectiveInfoProvider(Context context) {
        this.context = context;
    }

    public String fetchValue() {
        return null;
    }
}
