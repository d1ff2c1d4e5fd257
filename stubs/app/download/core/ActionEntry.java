// Stand-in for the ad-download library's app-info entry (renamed): the id of the app's info and its icon.
package app.download.core;

import android.graphics.Bitmap;

public class ActionEntry {
    public long id;
    public Bitmap extra;

    public long getId() {
        return id;
    }
}
