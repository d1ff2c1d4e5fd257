/*
 * Runs the owner's initialization with the slot values and context, then records this class's name
 * against the context through AsyncExecutor.saveSampled; the record step runs only if initialize
 * returns without throwing.
 */
package app.download.core;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

public class MediationInitTask implements Runnable {
        public final ClientFactory owner;
        public final MediationAdSlotValueSet slotValueSet;
        public final Context context;

        public MediationInitTask(ClientFactory owner, MediationAdSlotValueSet slotValueSet, Context context) {
            this.owner = owner;
            this.slotValueSet = slotValueSet;
            this.context = context;
        }

        @Override
        public void run() {
            owner.initialize(slotValueSet, context);
            AsyncExecutor.saveSampled(MediationInitTask.class.getName(), context);
        }
    }
