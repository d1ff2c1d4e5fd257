package app.download.core;

import android.database.sqlite.SQLiteDatabase;

/** The download library's database, opened once through its helper. */
public class DownloadDatabase {
    public static volatile DownloadDatabase instance;
    public SQLiteDatabase database;

    public DownloadDatabase() {
        try {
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
