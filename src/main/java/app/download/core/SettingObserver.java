/*
 * ContentObserver that passes each change notification to a DeviceIdManager as requestSync with
 * its stored setting id and key, and logs an error when no manager was given.
 */
package app.download.core;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

import app.provider.DeviceIdManager;

public class SettingObserver extends ContentObserver {
    public static final String TAG = StringHelper.getString("");

    public DeviceIdManager listener;
    public int settingId;
    public String key;

    @Override
    public void onChange(boolean selfChange) {
        if (this.listener != null) {
            this.listener.requestSync(this.settingId, this.key);
        } else {
            String msg = StringHelper.getString("");
            Log.e(TAG, msg);
        }
    }

    public SettingObserver(DeviceIdManager listener, int settingId, String key) {
        // With a null Handler, onChange runs on whatever thread delivers the notification, not on
        // the main thread.
        super((Handler) null);
        this.listener = listener;
        this.settingId = settingId;
        this.key = key;
    }
}
