/*
 * Each operation builds its SQL from the table info, compiles it on the session, binds values
 * starting from index 0 through the table info's bind methods, and runs it inside a try whose
 * finally always calls stat.e(), even when binding or running throws. The column lists shape the
 * SQL text while the table info's bind methods fill the values, so the two must agree in count and
 * order or values land in the wrong columns.
 */
package com.jalterel.core.data.dao.base;

import java.util.List;

/**
 * Runs each operation as one compiled statement on the ORM's current database, bound through the
 * entity's table info: all columns for save, the non-key columns then the key for update, the key
 * alone for exists and delete.
 */
public class BaseDaoImpl<T> implements BaseDao<T> {

    /**
     * Used to look up the table info and to make query builders, so one DAO instance serves one
     * entity class.
     */
    private final Class<T> classType;

    public BaseDaoImpl(Class<T> classType) {
        this.classType = classType;
    }

    /**
     * A new query on this entity's table.
     */
    protected com.c.a.c.e.a.b<T> queryBuilder() {
        return new com.c.a.c.e.a.b<>(classType);
    }

    @Override
    public void save(T entity) throws Exception {
        com.c.a.c.a.b_2 info = tableInfo();
        List<com.c.a.c.a.a_2> columns = info.e();
        // One ? per column of info.e(); info.c must therefore bind exactly that many values in the
        // same order, and for UserTableInfo it binds 1 to 10.
        String sql = "INSERT OR REPLACE INTO `" + info.d() + "` (" + names(columns, ", ", "")
                + ") VALUES (" + placeholders(columns.size()) + ")";
        com.c.a.c.d.c.b_2 stat = session().b(sql);
        try {
            info.c(entity, stat, 0);
            stat.b();
        } finally {
            stat.e();
        }
    }

    @Override
    public void update(T entity) throws Exception {
        com.c.a.c.a.b_2 info = tableInfo();
        // The SET placeholders come before the WHERE ones, so the non-key values must be bound
        // first and the key last.
        String sql = "UPDATE `" + info.d() + "` SET " + names(info.g(), ", ", " = ?")
                + " WHERE " + keyCondition(info);
        com.c.a.c.d.c.b_2 stat = session().b(sql);
        try {
            // info.b returns the last index it used, so the key goes right after; for User that is
            // 1 to 9, then 10.
            int last = info.b(entity, stat, 0);
            info.a(entity, stat, last);
            stat.c();
        } finally {
            stat.e();
        }
    }

    @Override
    public boolean exists(T entity) throws Exception {
        com.c.a.c.a.b_2 info = tableInfo();
        String sql = "SELECT COUNT(*) FROM `" + info.d() + "` WHERE " + keyCondition(info);
        com.c.a.c.d.c.b_2 stat = session().b(sql);
        try {
            info.a(entity, stat, 0);
            // COUNT(*) over a key match, so any matching row makes this true.
            return stat.d() > 0;
        } finally {
            stat.e();
        }
    }

    @Override
    public void delete(T entity) throws Exception {
        com.c.a.c.a.b_2 info = tableInfo();
        String sql = "DELETE FROM `" + info.d() + "` WHERE " + keyCondition(info);
        com.c.a.c.d.c.b_2 stat = session().b(sql);
        try {
            info.a(entity, stat, 0);
            stat.c();
        } finally {
            stat.e();
        }
    }

    /**
     * Looked up again on every operation rather than kept in a field; session does the same.
     */
    private com.c.a.c.a.b_2 tableInfo() {
        return com.c.a.c.b.a_2.a().b(classType);
    }

    private com.c.a.c.d.a.b_2 session() {
        return com.c.a.c.b.a_2.a().c();
    }

    /**
     * "`key1` = ? AND `key2` = ?".
     */
    private static String keyCondition(com.c.a.c.a.b_2 info) {
        // For a two-column key it gives "`a` = ? AND `b` = ?"; for one column, just "`a` = ?".
        return names(info.f(), " AND ", " = ?");
    }

    /**
     * Column names in backquotes, each followed by suffix, joined by separator.
     */
    private static String names(List<com.c.a.c.a.a_2> columns, String separator, String suffix) {
        // Columns a and b with separator ", " and suffix " = ?" give "`a` = ?, `b` = ?"; an empty
        // list gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < columns.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append('`').append(columns.get(i).a()).append('`').append(suffix);
        }
        return sb.toString();
    }

    /**
     * "?, ?, ?" for count 3.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i > 0 ? ", ?" : "?");
        }
        return sb.toString();
    }
}
