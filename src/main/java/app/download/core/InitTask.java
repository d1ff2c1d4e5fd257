/*
 * Initializes an AdInitializer with the application context and slot values, then calls
 * AsyncExecutor.saveSampled with this class's name. Both steps run in that order on whichever
 * thread runs this task.
 */
package app.download.core;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

public class InitTask implements Runnable {
    public final Context context;

    public final MediationAdSlotValueSet adSlotValues;

    public final AdInitializer initializer;

    @Override
    public void run() {
        initializer.initialize(context.getApplicationContext(), adSlotValues);
        AsyncExecutor.saveSampled(InitTask.class.getName(), context.getApplicationContext());
    }

    public InitTask(AdInitializer initializer,
            Context context, MediationAdSlotValueSet adSlotValues) {
        this.initializer = initializer;
        this.context = context;
        this.adSlotValues = adSlotValues;
    }
}
