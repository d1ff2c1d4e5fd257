package app.download.core;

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
