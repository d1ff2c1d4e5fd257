/*
 * Runnable that dismisses the PaymentManager dialog, then passes the stored message to the
 * listener's onSuccess; the listener must be non-null.
 */
package app.download.core;

public final class SuccessNotifier implements Runnable {

    public final ResultCallback2 listener;
    public final String message;

    public SuccessNotifier(ResultCallback2 listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        PaymentManager.dismissDialog();
        listener.onSuccess(StringHelper.getString(""), message);
    }

}
