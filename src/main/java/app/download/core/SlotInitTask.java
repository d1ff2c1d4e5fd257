package app.download.core;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

/**
 * Runnable that applies the ad slot values and then reports to the settings store.
 */
public class SlotInitTask implements Runnable {

	public final MediationAdSlotValueSet slotValues;
	public final Context context;
	public final ValueProvider owner;

	public SlotInitTask(ValueProvider owner, MediationAdSlotValueSet slotValues, Context context) {
		this.owner = owner;
		this.slotValues = slotValues;
		this.context = context;
	}

	@Override
	public void run() {
		owner.apply(slotValues);
		SettingsStore.record(SlotInitTask.class.getName(), context.getApplicationContext());
	}
}
