// Stand-in for the obfuscated compiled statement of the SQLite ORM library.
package com.c.a.c.d.c;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement; parameter indexes start at 1.
 */
public class b_2 {

    private final SQLiteStatement statement;

    public b_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Binds NULL.
     */
    public void a(int index) {
        statement.bindNull(index);
    }

    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    /**
     * Runs an INSERT; returns the new row id, or -1 on failure.
     */
    public long b() {
        return statement.executeInsert();
    }

    /**
     * Runs an UPDATE or DELETE; returns the number of rows changed.
     */
    public int c() {
        return statement.executeUpdateDelete();
    }

    /**
     * Runs a query whose result is one number in one row, e.g. SELECT COUNT(*).
     */
    public long d() {
        return statement.simpleQueryForLong();
    }

    /**
     * Releases the statement.
     */
    public void e() {
        statement.close();
    }
}
