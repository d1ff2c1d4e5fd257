package app.provider;

import android.database.ContentObserver;

/**
 * Watches one id of the system's id provider and asks the manager to read it again when it changes
 */
public class IdObserver extends ContentObserver {
    public final DeviceIdManager manager;
    public final int key;
    public final String packageName;

    public IdObserver(DeviceIdManager manager, int key, String packageName) {
        super(null);
        this.manager = manager;
        this.key = key;
        this.packageName = packageName;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (manager != null) {
            manager.postRequest(key, packageName);
        }
    }
}
