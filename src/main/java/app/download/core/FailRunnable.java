/*
 * A Runnable that, when run, calls PaymentManager.dismissDialog and then PaymentManager.notifyFail
 * with the stored message; the one-argument constructor stores an empty message.
 */
package app.download.core;

public final class FailRunnable implements Runnable {

    public final ResultCallback2 listener;
    public final String message;

    public FailRunnable(ResultCallback2 listener) {
        this(listener, "");
    }

    public FailRunnable(ResultCallback2 listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        PaymentManager.dismissDialog();
        PaymentManager.notifyFail(message);
    }
}
