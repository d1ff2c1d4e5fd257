package app.download.core;

/**
 * The payment part's sign-in provider, handed to it at start (SdkGlobals.loginProvider).
 */
public final class PaymentLoginProvider {
}
