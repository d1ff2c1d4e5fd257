/*
 * Click listener that routes a view click to the detail activity's back handling, as if the back
 * key were pressed.
 */
package app.download.support;

import android.view.View;

import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;

public class BackClickListener implements View.OnClickListener {
    public final AppDetailInfoActivity activity;

    public BackClickListener(AppDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
