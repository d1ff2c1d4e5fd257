/*
 * Reports the outcome and duration of an ad SDK start to the adapter configuration. The start time
 * is captured at construction and the end time when either callback fires, with status 1 for
 * success and 0 for failure.
 */
package app.download.core;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.qq.e.comm.managers.GDTAdSdk;

public class GdtInitListener implements GDTAdSdk.OnStartListener {
    public final GdtAdapterConfiguration configuration;
    public final long startTime;

    public GdtInitListener(GdtInitializer initializer, GdtAdapterConfiguration configuration, long currentTimeMillis) {
        this.configuration = configuration;
        this.startTime = currentTimeMillis;
    }

    @Override
    public void onStartFailed(Exception exception) {
        long endTime = System.currentTimeMillis();
        this.configuration.notifyInitTime(0, this.startTime, endTime);
    }

    @Override
    public void onStartSuccess() {
        long endTime = System.currentTimeMillis();
        this.configuration.notifyInitTime(1, this.startTime, endTime);
    }
}
