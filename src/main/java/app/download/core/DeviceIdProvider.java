/*
 * Lazily created singleton that stores the application context in init and later returns a device
 * id from UTDevice, falling back to a fixed StringHelper string if that call throws.
 */
package app.download.core;

import android.content.Context;

import com.ta.utdid2.device.UTDevice;

public class DeviceIdProvider {
    public static DeviceIdProvider instance = null;
    public Context appContext;

    public static DeviceIdProvider getInstance() {
        if (instance == null) {
            instance = new DeviceIdProvider();
        }
        return instance;
    }

    public void init(Context context) {
        DeviceIdentity.getInstance();
        // Keeping the application context instead of the passed one avoids holding an Activity;
        // init must run before getUtdid, or a null context is passed.
        appContext = context.getApplicationContext();
    }

    public String getUtdid() {
        String utdid;
        try {
            utdid = UTDevice.getUtdid(appContext);
        } catch (Throwable th) {
            LogUtils.logThrowable(th);
            utdid = StringHelper.getString("");
        }
        return utdid;
    }
}
