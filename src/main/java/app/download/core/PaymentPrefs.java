package app.download.core;

import android.content.SharedPreferences;

/**
 * The payment module's preferences file, opened at start.
 */
public final class PaymentPrefs {
    public static SharedPreferences preferences;
}
