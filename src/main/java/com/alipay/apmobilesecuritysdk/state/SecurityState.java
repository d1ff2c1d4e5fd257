/*
 * Holds one process-wide integer state in a singleton and maps it to a status text. The state
 * starts at 0. That value, like any other outside 1 to 4, gets the fallback text.
 */
package com.alipay.apmobilesecuritysdk.state;

import app.download.core.SdkUtils;
import app.download.core.StringHelper;

public final class SecurityState {
    /**
     * Created eagerly when the class loads. Since the field is public and not final, getInstance
     * returns whatever object it holds at the time of the call.
     */
    public static SecurityState instance = new SecurityState();

    public int state = 0;

    public static SecurityState getInstance() {
        return instance;
    }

    public final void setState(int i) {
        this.state = i;
    }

    public final int getState() {
        return this.state;
    }

    // Maps the current state to its text; unknown states fall back to the default text
    public final String getStatusText() {
        if (!SdkUtils.isNotBlank(null)) {
            switch (this.state) {
                case 1:
                    return StringHelper.getString("");
                case 2:
                    return StringHelper.getString("");
                case 3:
                    return StringHelper.getString("");
                case 4:
                    return StringHelper.getString("");
            }
            return StringHelper.getString("");
        }
        return null;
    }
}
