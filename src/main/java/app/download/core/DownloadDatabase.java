/*
 * Lazily created singleton that wraps a writable SQLite database opened through
 * CacheDatabaseHelper.
 */
package app.download.core;

import android.database.sqlite.SQLiteDatabase;

public class DownloadDatabase {
    /**
     * volatile supports the double-checked locking in getInstance.
     */
    public static volatile DownloadDatabase instance;
    public SQLiteDatabase database;

    public DownloadDatabase() {
        try {
            // Opening can throw; the throwable is passed to mq.d and database stays null, so
            // callers must check it for null.
            database = new CacheDatabaseHelper(AppConfig.getContext()).getWritableDatabase();
        } catch (Throwable t) {
            com.bytedance.sdk.component.utils.mq.d(t);
        }
    }

    public static DownloadDatabase getInstance() {
        if (instance == null) {
            synchronized (DownloadDatabase.class) {
                if (instance == null) {
                    instance = new DownloadDatabase();
                }
            }
        }
        return instance;
    }
}
