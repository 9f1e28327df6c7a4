// Stand-in for the obfuscated SQLiteOpenHelper-based database handle of the SQLite ORM library.
package com.c.a.c.d.b;

import android.database.sqlite.SQLiteOpenHelper;

public class b_2 implements a_2 {

    private final SQLiteOpenHelper helper;

    public b_2(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * getWritableDatabase runs the helper's onCreate or onUpgrade first when the file is new or
     * older.
     */
    @Override
    public com.c.a.c.d.a.b_2 a() {
        return new com.c.a.c.d.a.a_2(helper.getWritableDatabase());
    }

    @Override
    public void b() {
        helper.close();
    }
}
