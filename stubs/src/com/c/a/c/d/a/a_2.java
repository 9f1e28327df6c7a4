// Stand-in for the obfuscated SQLiteDatabase wrapper of the SQLite ORM library.
package com.c.a.c.d.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Logs each statement, without its parameter values, when the library's debug flag is set.
 */
public class a_2 implements b_2 {

    private static final String TAG = "orm";

    private final SQLiteDatabase db;

    public a_2(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void a(String sql) {
        log(sql);
        db.execSQL(sql);
    }

    @Override
    public com.c.a.c.d.c.b_2 b(String sql) {
        log(sql);
        return new com.c.a.c.d.c.b_2(db.compileStatement(sql));
    }

    @Override
    public Cursor a(String sql, String[] args) {
        log(sql);
        return db.rawQuery(sql, args);
    }

    private static void log(String sql) {
        if (com.c.a.b.a_2.a) {
            Log.d(TAG, sql);
        }
    }
}
