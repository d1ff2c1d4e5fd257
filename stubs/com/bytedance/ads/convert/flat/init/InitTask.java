// Stand-in for the conversion SDK's activation: there is no activation server in this build, so it only records when the SDK became active.
package com.bytedance.ads.convert.flat.init;

import android.content.Context;

public class InitTask implements Runnable {
    public final Context context;

    public InitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        EventReporter.activeTime = System.currentTimeMillis();
    }
}
