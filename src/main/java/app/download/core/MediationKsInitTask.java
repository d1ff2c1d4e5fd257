/*
 * Calls the owner's initialize with the slot values and, once that returns, stores this class's
 * name with the context through SettingsStore.record; the context is used only by that record
 * step.
 */
package app.download.core;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public class MediationKsInitTask implements Runnable {
    public final KsInitializer owner;
    public final MediationAdSlotValueSet slotValueSet;
    public final Context context;

    public MediationKsInitTask(KsInitializer owner, MediationAdSlotValueSet slotValueSet, Context context) {
        this.owner = owner;
        this.slotValueSet = slotValueSet;
        this.context = context;
    }

    @Override
    public void run() {
        owner.initialize(slotValueSet);
        SettingsStore.record(MediationKsInitTask.class.getName(), context);
    }
}
