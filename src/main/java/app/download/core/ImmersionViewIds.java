/*
 * Holds the two view ids from the immersion bar library's resources, copied into static constants
 * once when the class is first loaded.
 */
package app.download.core;

import com.gyf.immersionbar.R;

public class ImmersionViewIds {
    /**
     * status bar view id
     */
    public static final int statusBarViewId;
    /**
     * navigation bar view id
     */
    public static final int navigationBarViewId;

    static {
        // These calls run only for their effect. Their results are discarded, and they run before
        // the two ids are assigned.
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        StringHelper.getString("");
        statusBarViewId = R.id.immersion_status_bar_view;
        navigationBarViewId = R.id.immersion_navigation_bar_view;
    }
}
