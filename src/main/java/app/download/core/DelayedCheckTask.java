/*
 * Checks the holder's readiness: if ready, posts a TaskRunner on its handler 10000 ms later;
 * otherwise cancels the holder.
 */
package app.download.core;

public class DelayedCheckTask implements Runnable {

    public final AdTask holder;

    public DelayedCheckTask(AdTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.isReady()){
            holder.handler.postDelayed(new TaskRunner(holder), 10000);
        }else {
            holder.cancel();
        }
    }
}
