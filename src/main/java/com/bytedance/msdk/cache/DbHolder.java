/*
 * Opens one writable database through DbHelper at version 4 and hands it out through the inner
 * Connection. The database is opened on the first getDatabase call and reopened if it has been
 * closed. Opening is serialized on a static lock that all holders share. When no context is given,
 * the context falls back to AdManager.getContext().
 */
package com.bytedance.msdk.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.msdk.core.AdManager;
import com.bytedance.sdk.component.utils.LogUtils;

import app.download.core.StringHelper;

public class DbHolder {

    public class Connection {
        public SQLiteDatabase database = null;

        private boolean isInTransaction() {
            SQLiteDatabase db = this.database;
            // True only when a database exists, is open and is inside a transaction.
            return db != null && db.isOpen() && db.inTransaction();
        }

        private void open() {
            try {
                // Checking and opening under one lock keeps two threads from each opening a
                // database. A database that is already open is reused.
                synchronized (DbHolder.getLock()) {
                    if (this.database == null || !this.database.isOpen()) {
                        this.database = new DbHelper(DbHolder.contextOf(DbHolder.this),
                                StringHelper.getString(""), 4).getWritableDatabase();
                        // Turns off SQLiteDatabase's own locking, so callers must coordinate
                        // access themselves.
                        this.database.setLockingEnabled(false);
                        return;
                    }
                    return;
                }
            } catch (Throwable e) {
                LogUtils.logThrowable(e);
                isInTransaction();
            }
        }

        /**
         * May return null if opening failed, since open only logs its errors.
         */
        public SQLiteDatabase getDatabase() {
            open();
            return this.database;
        }
    }

    public Connection connection;
    public Context context;

    public static final Object lock = new Object();

    public static Object getLock() {
        return lock;
    }

    public static Context contextOf(DbHolder holder) {
        return holder.getContext();
    }

    public DbHolder(Context context) {
        try {
            // Keeps the application context rather than the context passed in.
            this.context = context == null ? AdManager.getContext() : context.getApplicationContext();

            if (this.connection == null) {
                this.connection = new Connection();
            }
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }

    private Context getContext() {
        Context context = this.context;
        return context == null ? AdManager.getContext() : context;
    }

    public Connection getConnection() {
        return this.connection;
    }
}
