package app.download.core;

/**
 * Starts the payment part off the main thread: the saved user (and a fresh VIP state) and the price config.
 */
public final class PaymentInitTask implements Runnable {
    public final SdkGlobals globals;

    public PaymentInitTask(SdkGlobals globals) {
        this.globals = globals;
    }

    @Override
    public void run() {
        UserSession.loadUserInfo();
        ConfigRefresher.INSTANCE.refreshConfig(false, null);
    }
}
