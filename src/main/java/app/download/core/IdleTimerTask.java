/*
 * Timer task whose constructor ignores its counter and whose run does nothing.
 */
package app.download.core;

import java.util.TimerTask;

public class IdleTimerTask extends TimerTask {

    public IdleTimerTask(RetryInterceptor.HostFailureCounter hostFailureCounter) {
    }

    @Override
    public void run() {
    }
}
