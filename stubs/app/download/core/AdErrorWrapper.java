// Stand-in for the GDT mediation adapter's error value handed to the ad host: the GDT error's code and message.
package app.download.core;

import com.qq.e.comm.util.AdError;

public class AdErrorWrapper {
    public final int code;
    public final String message;

    public AdErrorWrapper(AdError error) {
        this.code = error != null ? error.getErrorCode() : -1;
        this.message = error != null ? error.getErrorMsg() : null;
    }
}
