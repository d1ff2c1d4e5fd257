package app.download.core;

/**
 * The payment part's handler for its web pages, registered with WebBridge at start.
 */
public final class PaymentJsHandler {
}
