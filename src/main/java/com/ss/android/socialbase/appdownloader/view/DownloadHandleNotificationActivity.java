/*
 * Runs a download-notification action in an invisible step and then closes. onCreate reads the
 * launching intent. If its action equals a configured string, it requests the permissions in the
 * static array with request code 1000. Any other intent goes to the onStartCommand method of a
 * DownloadHandlerService object the activity owns. In both cases finish() follows.
 * onRequestPermissionsResult returns quietly only when request 1000 comes back with its first
 * result granted; any other outcome, including an empty result array, reaches d.hc.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.an.d;

import app.download.core.StringHelper;

public class DownloadHandleNotificationActivity extends Activity {
    /**
     * Holds a single entry and is passed as-is to requestPermissions.
     */
    public static final String[]   permissions = new String[]{StringHelper.getString("")};
    /**
     * Created in the constructor with new rather than started by the system, so onStartCommand
     * below is an ordinary method call on this object.
     */
    public               DownloadHandlerService downloadHandlerService;

    public DownloadHandleNotificationActivity() {
        this.downloadHandlerService = new DownloadHandlerService();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent newIntent = getIntent();
        // Returns before finish() when the activity was launched without an intent.
        if (newIntent == null) return;

        String action = newIntent.getAction();
        // The constant is the receiver of equals, so a null action gives false and goes to the
        // service branch instead of throwing.
        if (StringHelper.getString("").equals(action)) {
            try {
                String[] permissions = DownloadHandleNotificationActivity.permissions;
                // The code 1000 must match the check in onRequestPermissionsResult, or every
                // result there is treated as a failure.
                this.requestPermissions(permissions, 1000);
            } catch (Throwable e) {
                // Throwable rather than Exception is caught, so errors such as NoSuchMethodError
                // on releases before API 23, where requestPermissions is absent, also end up here.
                d.hc(StringHelper.getString(""), StringHelper.getString("") + e);
            }
        } else {
            // Both flags and start id are passed as 0.
            this.downloadHandlerService.onStartCommand(newIntent, 0, 0);
        }

        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000 && grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        d.hc(StringHelper.getString(""), StringHelper.getString(""));
    }
}
