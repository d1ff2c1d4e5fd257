// Stand-in for the Alipay payment SDK's sign-in task: no sign-in service here, so no sign-in page is ever open.
package com.alipay.sdk.app;

import android.app.Activity;

public class AuthTask {
    public final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Ends the sign-in page's loading; none is open here. */
    public void d() {
    }
}
