/*
 * Holds a static, mutable log tag, which stays empty until setTag replaces it.
 */
package app.download.core;

public final class PaymentLog {
    public static String tag = "";

    public static void setTag(String value) {
        tag = value;
    }
}
