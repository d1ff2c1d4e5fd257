/*
 * Opens a SQLite database at version 1 with no cursor factory. onCreate runs one SQL statement to
 * build the schema, and onUpgrade runs another statement before it calls onCreate, so an upgrade
 * also ends by running the create statement.
 */
package app.download.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class CacheDatabaseHelper extends SQLiteOpenHelper {
    public static final String[] sqlStatements = {StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString("")};

    public CacheDatabaseHelper(@Nullable Context context) {
        // Version 1. Raising this number is what makes SQLiteOpenHelper call onUpgrade on
        // databases that already exist.
        super(context, StringHelper.getString(""), (SQLiteDatabase.CursorFactory) null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StringHelper.getString(""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(StringHelper.getString(""));
        onCreate(db);
    }
}
