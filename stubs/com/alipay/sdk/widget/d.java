// Stand-in for the Alipay payment SDK's pay page host: only the activity its pages show in (no payment page here).
package com.alipay.sdk.widget;

import android.app.Activity;

public class d {
    public final Activity a;

    public d(Activity a) {
        this.a = a;
    }
}
