// Stand-in for the obfuscated database handle of the SQLite ORM library.
package com.c.a.c.d.b;

/**
 * A database that can be opened and closed, one per database file.
 */
public interface a_2 {

    /**
     * Opens the database for writing (creating it if needed) and returns its wrapper.
     */
    com.c.a.c.d.a.b_2 a();

    /**
     * Closes the database.
     */
    void b();
}
