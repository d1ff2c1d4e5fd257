package app.download.core;

/**
 * The payment module's log tag.
 */
public final class PaymentLog {
    public static String tag = "";

    public static void setTag(String value) {
        tag = value;
    }
}
