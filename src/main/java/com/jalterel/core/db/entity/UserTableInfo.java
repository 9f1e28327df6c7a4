/*
 * Maps User objects to the User table. It binds a User's values into statement parameters in three
 * layouts, rebuilds a User from a query cursor and issues the CREATE TABLE statement. The
 * overridden a, b and c are thin adapters that cast to User and call bindIdColumn,
 * bindUpdateValues and bindAllColumns. BaseDaoImpl calls them on its table info to fill the
 * key-only, UPDATE and INSERT statements, so each returned index is where the next binder starts.
 */
package com.jalterel.core.db.entity;

import android.database.Cursor;

import com.jalterel.db.entity.User;

/**
 * Column names, bind order and the CREATE statement must all agree; changing one means changing
 * the others. User's fields are package-private in another package, so every value goes through
 * its getters and setters; getVtype and getTrained read null as 0, so a null there is stored as 0.
 */
public class UserTableInfo extends com.c.a.c.a.b_2 {

    /**
     * Its value comes from User, while the CREATE statement spells out `user_token`; fromCursor
     * looks the column up by this constant, so the two must name the same column.
     */
    public final static String COLUMN_USER_TOKEN = User.USER_TOKEN_KEY;
    public final static String COLUMN_NICKNAME = "nickname";
    public final static String COLUMN_LOGO = "logo";
    public final static String COLUMN_VTYPE = "vtype";
    /**
     * desc is an SQL keyword; it works as a column name only because the CREATE here and
     * BaseDaoImpl's names both wrap every name in backquotes.
     */
    public final static String COLUMN_DESC = "desc";
    public final static String COLUMN_VETIME = "vetime";
    public final static String COLUMN_TRAINED = "trained";
    public final static String COLUMN_BGPIC = "bgpic";
    /**
     * Unlike user_token, this column name is the same as the Java field name, as for the other
     * eight columns.
     */
    public final static String COLUMN_EXPIRED_TIP_COUNT = "expiredTipCount";
    public final static String COLUMN_TIPSPIC = "tipspic";

    /**
     * Key only: BaseDaoImpl uses it alone from 0 for exists and delete, and after the SET values
     * for update.
     */
    @Override
    public int a(Object o, com.c.a.c.d.c.b_2 stat, int start) {
        return bindIdColumn((User) o, stat, start);
    }

    /**
     * The nine non-key values, in the same order as the SET list BaseDaoImpl builds for update.
     */
    @Override
    public int b(Object o, com.c.a.c.d.c.b_2 stat, int start) {
        return bindUpdateValues((User) o, stat, start);
    }

    /**
     * Builds a User from the cursor's current row; the caller must have moved the cursor onto a
     * row first.
     */
    @Override
    public Object b(Cursor cursor) {
        return fromCursor(cursor);
    }

    /**
     * All ten columns, in the order the INSERT OR REPLACE in BaseDaoImpl.save needs.
     */
    @Override
    public int c(Object o, com.c.a.c.d.c.b_2 stat, int start) {
        return bindAllColumns((User) o, stat, start);
    }

    public UserTableInfo() {
        // Ties this table info to the User class.
        super(User.class);
    }

    /**
     * Registers the User table name and its columns.
     */
    @Override
    protected void a() {
        k = "User";

        // The key column goes into o and the other nine into p, mirroring bindIdColumn and
        // bindUpdateValues; m keeps all ten in table order.
        com.c.a.c.a.a_2 tokenColumn = a(COLUMN_USER_TOKEN,
                false, false, "", false, false, false, true,
                "TEXT");
        m.add(tokenColumn);
        // Keyed by the Java field name token, not by the column name user_token.
        n.put("token", tokenColumn);
        o.add(tokenColumn);

        com.c.a.c.a.a_2 nicknameColumn = a(COLUMN_NICKNAME,
                false, false, "", false, false, false, false,
                "TEXT");
        m.add(nicknameColumn);
        // For this and the remaining columns, the key passed to n.put equals the column name,
        // since field and column names coincide.
        n.put("nickname", nicknameColumn);
        p.add(nicknameColumn);

        com.c.a.c.a.a_2 logoColumn = a(COLUMN_LOGO,
                false, false, "", false, false, false, false,
                "TEXT");
        m.add(logoColumn);
        n.put("logo", logoColumn);
        p.add(logoColumn);

        // Declared INTEGER here and in the CREATE statement, and bound as a long in
        // bindUpdateValues; a type change has to be made in all three places.
        com.c.a.c.a.a_2 vtypeColumn = a(COLUMN_VTYPE,
                false, false, "", false, false, false, false,
                "INTEGER");
        m.add(vtypeColumn);
        n.put("vtype", vtypeColumn);
        p.add(vtypeColumn);

        com.c.a.c.a.a_2 descColumn = a(COLUMN_DESC,
                false, false, "", false, false, false, false,
                "TEXT");
        m.add(descColumn);
        n.put("desc", descColumn);
        p.add(descColumn);

        com.c.a.c.a.a_2 vetimeColumn = a(COLUMN_VETIME,
                false, false, "", false, false, false, false,
                "TEXT");
        m.add(vetimeColumn);
        n.put("vetime", vetimeColumn);
        p.add(vetimeColumn);

        com.c.a.c.a.a_2 trainedColumn = a(COLUMN_TRAINED,
                false, false, "", false, false, false, false,
                "INTEGER");
        m.add(trainedColumn);
        n.put("trained", trainedColumn);
        p.add(trainedColumn);

        com.c.a.c.a.a_2 bgpicColumn = a(COLUMN_BGPIC,
                false, false, "", false, false, false, false,
                "TEXT");
        m.add(bgpicColumn);
        n.put("bgpic", bgpicColumn);
        p.add(bgpicColumn);

        com.c.a.c.a.a_2 expiredTipCountColumn = a(COLUMN_EXPIRED_TIP_COUNT,
                false, false, "", false, false, false, false,
                "INTEGER");
        m.add(expiredTipCountColumn);
        n.put("expiredTipCount", expiredTipCountColumn);
        p.add(expiredTipCountColumn);

        com.c.a.c.a.a_2 tipspicColumn = a(COLUMN_TIPSPIC,
                false, false, "", false, false, false, false,
                "TEXT");
        m.add(tipspicColumn);
        n.put("tipspic", tipspicColumn);
        p.add(tipspicColumn);
    }

    /**
     * Binding the key before the rest mirrors the CREATE column order; reordering either one alone
     * shifts every value into the wrong column.
     */
    public int bindAllColumns(User entity, com.c.a.c.d.c.b_2 stat, int start) {
        // Table order is the key column, then the nine others, so start 0 uses 1 to 10 and
        // returns 10.
        return bindUpdateValues(entity, stat, bindIdColumn(entity, stat, start));
    }

    public int bindUpdateValues(User entity, com.c.a.c.d.c.b_2 stat, int start) {
        // Binds only the nine non-key columns in table order; start 0 uses 1 to 9 and returns 9.
        int i = start;
        // Indexes are 1-based, so each value is bound at the index just after the previous one,
        // and the first goes to start + 1.
        i++;
        String tnickname = entity.getNickname();
        // Both branches bind index i, so exactly nine indexes are used whichever fields are null.
        if (tnickname == null) {
            stat.a(i);
        } else {
            stat.a(i, tnickname);
        }
        i++;
        String tlogo = entity.getLogo();
        if (tlogo == null) {
            stat.a(i);
        } else {
            stat.a(i, tlogo);
        }
        i++;
        Integer tvtype = entity.getVtype();
        if (tvtype == null) {
            stat.a(i);
        } else {
            // Integer values are bound through longValue, a widening that loses nothing.
            stat.a(i, tvtype.longValue());
        }
        i++;
        String tdesc = entity.getDesc();
        if (tdesc == null) {
            stat.a(i);
        } else {
            stat.a(i, tdesc);
        }
        i++;
        String tvetime = entity.getVetime();
        if (tvetime == null) {
            stat.a(i);
        } else {
            stat.a(i, tvetime);
        }
        i++;
        // Same null-or-long pattern as vtype; expiredTipCount below follows it too.
        Integer ttrained = entity.getTrained();
        if (ttrained == null) {
            stat.a(i);
        } else {
            stat.a(i, ttrained.longValue());
        }
        i++;
        String tbgpic = entity.getBgpic();
        if (tbgpic == null) {
            stat.a(i);
        } else {
            stat.a(i, tbgpic);
        }
        i++;
        Integer texpiredTipCount = entity.getExpiredTipCount();
        if (texpiredTipCount == null) {
            stat.a(i);
        } else {
            stat.a(i, texpiredTipCount.longValue());
        }
        i++;
        String ttipspic = entity.getTipspic();
        if (ttipspic == null) {
            stat.a(i);
        } else {
            stat.a(i, ttipspic);
        }
        // The last index used, for example 9 from start 0, or 10 from start 1 inside
        // bindAllColumns.
        return i;
    }

    public int bindIdColumn(User entity, com.c.a.c.d.c.b_2 stat, int start) {
        // Binds only the token; start 0 uses index 1 and returns 1.
        int i = start;
        i++;
        // The token is bound as is; a null token binds through the same null branch as the other
        // columns.
        String ttoken = entity.getToken();
        if (ttoken == null) {
            stat.a(i);
        } else {
            stat.a(i, ttoken);
        }
        return i;
    }

    public User fromCursor(Cursor cursor) {
        // Starts with every field unset, so any column the cursor lacks stays null.
        User user = new User();
        // A column absent from the cursor gives -1 and leaves the field null, so partial
        // projections still load.
        int index = cursor.getColumnIndex(COLUMN_USER_TOKEN);
        if (-1 != index) {
            // isNull is checked first so that a stored NULL comes back as null rather than
            // whatever getString or getInt yields for it.
            user.setToken(cursor.isNull(index) ? null : cursor
                    .getString(index));
        }

        index = cursor.getColumnIndex(COLUMN_NICKNAME);
        if (-1 != index) {
            user.setNickname(cursor.isNull(index) ? null : cursor
                    .getString(index));
        }

        index = cursor.getColumnIndex(COLUMN_LOGO);
        if (-1 != index) {
            user.setLogo(cursor.isNull(index) ? null : cursor
                    .getString(index));
        }

        index = cursor.getColumnIndex(COLUMN_VTYPE);
        if (-1 != index) {
            // getInt is boxed into an Integer, so a stored 7 comes back as 7 and a NULL as null.
            user.setVtype(cursor.isNull(index) ? null : cursor
                    .getInt(index));
        }

        index = cursor.getColumnIndex(COLUMN_DESC);
        if (-1 != index) {
            user.setDesc(cursor.isNull(index) ? null : cursor
                    .getString(index));
        }

        index = cursor.getColumnIndex(COLUMN_VETIME);
        if (-1 != index) {
            user.setVetime(cursor.isNull(index) ? null : cursor
                    .getString(index));
        }

        index = cursor.getColumnIndex(COLUMN_TRAINED);
        if (-1 != index) {
            user.setTrained(cursor.isNull(index) ? null : cursor
                    .getInt(index));
        }

        index = cursor.getColumnIndex(COLUMN_BGPIC);
        if (-1 != index) {
            user.setBgpic(cursor.isNull(index) ? null : cursor
                    .getString(index));
        }

        index = cursor.getColumnIndex(COLUMN_EXPIRED_TIP_COUNT);
        if (-1 != index) {
            user.setExpiredTipCount(cursor.isNull(index) ? null : cursor
                    .getInt(index));
        }

        index = cursor.getColumnIndex(COLUMN_TIPSPIC);
        if (-1 != index) {
            user.setTipspic(cursor.isNull(index) ? null : cursor
                    .getString(index));
        }

        // The token is set like any other field, so a cursor without user_token gives a User with
        // a null token.
        return user;
    }

    /**
     * With ifNotExists, an existing table keeps its old columns, so a column added here only
     * appears in newly created tables.
     */
    @Override
    public void a(com.c.a.c.d.a.b_2 db, boolean ifNotExists) throws Exception {
        // Column order here matches bindAllColumns. With ifNotExists, an existing table is left
        // alone instead of making the statement fail.
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "`User` ( " + '\n'
                + "`user_token` TEXT PRIMARY KEY ," + '\n'
                + "`nickname` TEXT," + '\n'
                + "`logo` TEXT," + '\n'
                + "`vtype` INTEGER," + '\n'
                + "`desc` TEXT," + '\n'
                + "`vetime` TEXT," + '\n'
                + "`trained` INTEGER," + '\n'
                + "`bgpic` TEXT," + '\n'
                + "`expiredTipCount` INTEGER," + '\n'
                + "`tipspic` TEXT);";
        // The CREATE string is handed to db.a as a single statement.
        db.a(sql);
    }
}
