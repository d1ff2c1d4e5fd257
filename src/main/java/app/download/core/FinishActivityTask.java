/*
 * Runnable that, when run, calls finish() on the a member of the given host.
 */
package app.download.core;

public class FinishActivityTask implements Runnable {

    public final com.alipay.sdk.widget.d host;

    public FinishActivityTask(com.alipay.sdk.widget.d host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.a.finish();
    }

}
