// Stand-in for the obfuscated where-condition of the SQLite ORM library's query builder.
package com.c.a.c.e.a;

/**
 * column = value; the value is bound as a '?' parameter, and a null value means IS NULL.
 */
public class e {

    private final String column;
    private final Object value;

    private e(String column, Object value) {
        this.column = column;
        this.value = value;
    }

    public static e a(String column, Object value) {
        return new e(column, value);
    }

    /**
     * The SQL of this condition, with '?' for the value.
     */
    String sql() {
        return "`" + column + "`" + (value == null ? " IS NULL" : " = ?");
    }

    /**
     * True when sql() has a '?' to bind arg() to.
     */
    boolean hasArg() {
        return value != null;
    }

    String arg() {
        return String.valueOf(value);
    }
}
