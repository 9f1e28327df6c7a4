// Stand-in for the obfuscated query builder of the SQLite ORM library: SELECT over one entity's
// table in the core's current database, with AND-ed conditions and a limit.
package com.c.a.c.e.a;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class b<T> {

    private final Class<T> type;
    private final com.c.a.c.a.b_2 info;
    private final List<e> conditions = new ArrayList<>();

    /**
     * Row limit; negative means none.
     */
    private int limit = -1;

    /**
     * The entity class must have a table info registered with the core.
     */
    public b(Class<T> type) {
        this.type = type;
        this.info = com.c.a.c.b.a_2.a().b(type);
    }

    /**
     * Adds a condition; all conditions must hold.
     */
    public b<T> a(e condition) {
        conditions.add(condition);
        return this;
    }

    /**
     * Limits the number of rows.
     */
    public b<T> a(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * The first matching row, or null when none matches.
     */
    public T f() {
        List<T> rows = query(limit < 0 ? 1 : Math.min(limit, 1));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * All matching rows.
     */
    public List<T> d() {
        return query(limit);
    }

    private List<T> query(int max) {
        StringBuilder sql = new StringBuilder("SELECT * FROM `").append(info.d()).append('`');
        List<String> args = new ArrayList<>();
        for (int i = 0; i < conditions.size(); i++) {
            e condition = conditions.get(i);
            sql.append(i == 0 ? " WHERE " : " AND ").append(condition.sql());
            if (condition.hasArg()) {
                args.add(condition.arg());
            }
        }
        if (max >= 0) {
            sql.append(" LIMIT ").append(max);
        }
        List<T> rows = new ArrayList<>();
        Cursor cursor = com.c.a.c.b.a_2.a().c().a(sql.toString(), args.toArray(new String[0]));
        try {
            while (cursor.moveToNext()) {
                rows.add(type.cast(info.b(cursor)));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
