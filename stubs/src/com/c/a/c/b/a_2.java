// Stand-in for the obfuscated core of the SQLite ORM library: the table-info registry, the
// current database handle and the current open database (session) the DAOs work on.
package com.c.a.c.b;

import android.database.SQLException;

import java.util.HashMap;
import java.util.Map;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    /**
     * Entity class to its table info.
     */
    private final Map<Class<?>, com.c.a.c.a.b_2> tables = new HashMap<>();

    private com.c.a.c.d.b.a_2 handle;

    private com.c.a.c.d.a.b_2 session;

    public static a_2 a() {
        return INSTANCE;
    }

    /**
     * Registers table infos by entity class; a class registered again gets the new info.
     */
    public synchronized void a(Map<Class<?>, ? extends com.c.a.c.a.b_2> infos) {
        tables.putAll(infos);
    }

    /**
     * The table info registered for the entity class.
     */
    public synchronized com.c.a.c.a.b_2 b(Class<?> type) {
        com.c.a.c.a.b_2 info = tables.get(type);
        if (info == null) {
            throw new IllegalArgumentException("No table info for " + type.getName());
        }
        return info;
    }

    /**
     * Makes the given open database the current session.
     */
    public synchronized void b(com.c.a.c.d.a.b_2 session) {
        this.session = session;
    }

    /**
     * The current session; fails when no database has been opened.
     */
    public synchronized com.c.a.c.d.a.b_2 c() {
        if (session == null) {
            throw new IllegalStateException("No database is open");
        }
        return session;
    }

    /**
     * Creates the table of every registered table info in the given database.
     */
    public synchronized void a(com.c.a.c.d.a.b_2 db, boolean ifNotExists) {
        for (com.c.a.c.a.b_2 info : tables.values()) {
            try {
                info.a(db, ifNotExists);
            } catch (Exception e) {
                throw new SQLException("Cannot create table " + info.d(), e);
            }
        }
    }

    /**
     * Sets the current database handle; a different previous handle is closed and the session is
     * dropped until b() opens the new one.
     */
    public synchronized void a(com.c.a.c.d.b.a_2 handle) {
        if (this.handle != null && this.handle != handle) {
            this.handle.b();
        }
        this.handle = handle;
        session = null;
    }

    /**
     * Opens the current handle (which creates its tables when the file is new) and makes it the
     * current session.
     */
    public synchronized void b() {
        if (handle == null) {
            throw new IllegalStateException("No database handle is set");
        }
        session = handle.a();
    }
}
