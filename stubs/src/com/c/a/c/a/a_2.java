// Stand-in for the obfuscated column info of the SQLite ORM library.
package com.c.a.c.a;

/**
 * One column of a table info: its name, whether it is a key column, and its SQL type.
 */
public class a_2 {

    private final String name;
    private final boolean key;
    private final String sqlType;

    public a_2(String name, boolean key, String sqlType) {
        this.name = name;
        this.key = key;
        this.sqlType = sqlType;
    }

    /**
     * Column name.
     */
    public String a() {
        return name;
    }

    /**
     * True for a key column.
     */
    public boolean b() {
        return key;
    }

    /**
     * SQL type, e.g. "TEXT".
     */
    public String c() {
        return sqlType;
    }
}
