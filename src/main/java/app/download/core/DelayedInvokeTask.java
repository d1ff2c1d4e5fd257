/*
 * Runnable that passes its stored context, count and flag to the owner's invoke method, then hands
 * this class name and the context to AsyncExecutor.saveSampled.
 */
package app.download.core;

import android.content.Context;

public class DelayedInvokeTask implements Runnable {
    public final DelayedTarget owner;
    public final Context context;
    public final int count;
    public final boolean enabled;

    @Override
    public void run() {
        owner.invoke(context, count, enabled);
        AsyncExecutor.saveSampled(DelayedInvokeTask.class.getName(), context);
    }

    public DelayedInvokeTask(DelayedTarget owner, Context context, int count, boolean enabled) {
        this.owner = owner;
        this.context = context;
        this.count = count;
        this.enabled = enabled;
    }
}
