package app.download.core;

import com.galbenex.utils.OaidUtils;

public class OaidCallbackRunnable implements Runnable {

    public final OaidCallback callback;
    public final OaidException result;

    public OaidCallbackRunnable(AdvertisingIdProvider3 advertisingIdProvider3, OaidCallback oaidCallback, OaidException oaidException) {
        this.callback = oaidCallback;
        this.result = oaidException;
    }

    @Override
    public void run() {
        ((OaidUtils.ResultCallback) this.callback).onResult(this.result);
    }
}
