// Stand-in for the obfuscated table info of the SQLite ORM library: one subclass per entity
// class binds its columns to statements, reads rows and creates its table.
package com.c.a.c.a;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class b_2 {

    /**
     * Table name; the entity's simple class name until a() sets it.
     */
    protected String k;

    /**
     * All columns in table order.
     */
    protected List<a_2> m;

    /**
     * Java field name to column.
     */
    protected Map<String, a_2> n;

    /**
     * Key columns.
     */
    protected List<a_2> o;

    /**
     * Non-key columns.
     */
    protected List<a_2> p;

    public b_2(Class<?> type) {
        k = type.getSimpleName();
        m = new ArrayList<>();
        n = new HashMap<>();
        o = new ArrayList<>();
        p = new ArrayList<>();
        a();
    }

    /**
     * Builds a column info. The five unnamed flags and the text are the library's column options
     * (such as auto-increment or a default value); this stand-in keeps only name, key and type.
     */
    protected a_2 a(String name, boolean b1, boolean b2, String s, boolean b3, boolean b4,
                    boolean b5, boolean isKey, String sqlType) {
        return new a_2(name, isKey, sqlType);
    }

    /**
     * Sets k and fills m, n, o and p; called once by the constructor.
     */
    protected abstract void a();

    /**
     * Binds the key columns of the entity after index start; returns the last index used.
     */
    public abstract int a(Object entity, com.c.a.c.d.c.b_2 stat, int start);

    /**
     * Binds the non-key columns of the entity after index start; returns the last index used.
     */
    public abstract int b(Object entity, com.c.a.c.d.c.b_2 stat, int start);

    /**
     * Reads the entity at the cursor's current row.
     */
    public abstract Object b(Cursor cursor);

    /**
     * Binds all columns of the entity, in table order, after index start; returns the last index
     * used.
     */
    public abstract int c(Object entity, com.c.a.c.d.c.b_2 stat, int start);

    /**
     * Creates the table, with IF NOT EXISTS when ifNotExists is set.
     */
    public abstract void a(com.c.a.c.d.a.b_2 db, boolean ifNotExists) throws Exception;

    /**
     * Table name.
     */
    public String d() {
        return k;
    }

    /**
     * All columns in table order.
     */
    public List<a_2> e() {
        return m;
    }

    /**
     * Key columns.
     */
    public List<a_2> f() {
        return o;
    }

    /**
     * Non-key columns.
     */
    public List<a_2> g() {
        return p;
    }
}
