// Stand-in for the obfuscated settings class of the SQLite ORM library.
package com.c.a.b;

public class a_2 {

    /**
     * Debug flag: when true, the database wrapper logs every SQL statement it runs.
     */
    public static boolean a;
}
