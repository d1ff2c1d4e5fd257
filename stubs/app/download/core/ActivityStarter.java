// Stand-in for the permission library's settings-page starter (renamed): starts a page, falling back to the one attached to it.
package app.download.core;

import android.app.Activity;
import android.content.Intent;

public class ActivityStarter {
    private static final String FALLBACK_KEY = ActivityStarter.class.getName();

    /** The first page, carrying the second to fall back to when it can't be opened. */
    public static Intent combine(Intent main, Intent fallback) {
        if (main == null) {
            return fallback;
        }
        if (fallback != null) {
            main.putExtra(FALLBACK_KEY, fallback);
        }
        return main;
    }

    public static Intent pickAvailable(Intent preferred, Intent fallback) {
        return combine(preferred, fallback);
    }

    public static boolean startActivityForResult(Activity activity, Intent intent, int requestCode) {
        while (activity != null && intent != null) {
            try {
                activity.startActivityForResult(intent, requestCode);
                return true;
            } catch (Exception e) {
                intent = intent.getParcelableExtra(FALLBACK_KEY);
            }
        }
        return false;
    }
}
