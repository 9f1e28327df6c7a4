// Stand-in for the obfuscated raw database wrapper of the SQLite ORM library.
package com.c.a.c.d.a;

import android.database.Cursor;

/**
 * An open database as the ORM uses it.
 */
public interface b_2 {

    /**
     * Runs one SQL statement that returns no rows (execSQL).
     */
    void a(String sql);

    /**
     * Compiles one SQL statement with '?' parameters; the caller closes it.
     */
    com.c.a.c.d.c.b_2 b(String sql);

    /**
     * Runs a query with its '?' parameters; the caller closes the cursor.
     */
    Cursor a(String sql, String[] args);
}
