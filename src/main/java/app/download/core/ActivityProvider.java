/*
 * Interface giving callers the current Activity and the application Context.
 */
package app.download.core;

import android.app.Activity;
import android.content.Context;

public interface ActivityProvider {
    Activity getActivity();

    Context getApplicationContext();
}
