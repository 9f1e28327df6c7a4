/*
 * SQLiteOpenHelper whose create and upgrade callbacks wrap the SQLiteDatabase in a session object
 * and hand it to the object returned by com.c.a.c.b.a_2.a(). DatabaseManager.newDatabase passes a
 * user token as the name, so each token opens its own database file.
 */
package com.jalterel.db.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;

    private com.c.a.c.d.a.b_2 session;

    public DatabaseHelper(Context context, String name) {
        this(context, name, DATABASE_VERSION);
    }

    public DatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * The SQLiteOpenHelper constructor that takes an error handler exists from API 11, hence the
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        session = new com.c.a.c.d.a.a_2(db);
        com.c.a.c.b.a_2.a().b(session);
        com.c.a.c.b.a_2.a().a(session, true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Calls b with a fresh session, then onCreate, which wraps the database again and repeats
        // b before calling a(session, true).
        session = new com.c.a.c.d.a.a_2(db);
        com.c.a.c.b.a_2.a().b(session);
        onCreate(db);
    }
}
