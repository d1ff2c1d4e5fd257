package app.download.core;

/**
 * The payment part's user provider, handed to it at start (SdkGlobals.userProvider).
 */
public final class PaymentUserProvider {
}
