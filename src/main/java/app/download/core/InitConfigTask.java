/*
 * Wraps the call that applies the privacy settings of a MediationInitConfig to GdtInitializer in a
 * Runnable, so it can be run later.
 */
package app.download.core;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public class InitConfigTask implements Runnable {
    public final GdtInitializer initializer;
    public final MediationInitConfig config;

    public InitConfigTask(GdtInitializer gdtInitializer, MediationInitConfig mediationInitConfig) {
        this.initializer = gdtInitializer;
        this.config = mediationInitConfig;
    }

    @Override
    public void run() {
        this.initializer.applyPrivacyConfig(this.config);
    }
}
