/*
 * Maps Channel objects to the Channel table: it binds fields into statement positions, reads a
 * Channel back from a Cursor and builds the CREATE TABLE statement. The overrides a, b and c cast
 * their Object to Channel and delegate to the typed bind methods, so any other type throws
 * ClassCastException; b(Cursor) delegates to fromCursor. Every bind method starts after the given
 * position and returns the last one it filled, so the calls can be chained.
 */
package com.jalterel.db.entity;

import android.database.Cursor;

public class ChannelTableInfo extends com.c.a.c.a.b_2 {

    public final static String COLUMN_ID = "id";
    public final static String COLUMN_CHANNEL_NAME = "channelName";
    public final static String COLUMN_JSON = "json";

    @Override
    public int a(Object o, com.c.a.c.d.c.b_2 stat, int start) {
        return bindIdColumn((Channel) o, stat, start);
    }

    @Override
    public int b(Object o, com.c.a.c.d.c.b_2 stat, int start) {
        return bindUpdateValues((Channel) o, stat, start);
    }

    @Override
    public Object b(Cursor cursor) {
        return fromCursor(cursor);
    }

    @Override
    public int c(Object o, com.c.a.c.d.c.b_2 stat, int start) {
        return bindAllColumns((Channel) o, stat, start);
    }

    public ChannelTableInfo() {
        super(Channel.class);
    }

    /**
     * Registers the Channel table name and its columns.
     */
    @Override
    protected void a() {
        k = "Channel";

        // The id column is registered under the field name channelCode rather than its column
        // name. It is the only column given true as the last flag and the only one added to o,
        // while the other two go to p.
        com.c.a.c.a.a_2 idColumn = a(COLUMN_ID,
                false, false, "", false, false, false, true,
                "TEXT");
        m.add(idColumn);
        n.put("channelCode", idColumn);
        o.add(idColumn);

        com.c.a.c.a.a_2 channelNameColumn = a(COLUMN_CHANNEL_NAME,
                false, false, "", false, false, false, false,
                "TEXT");
        m.add(channelNameColumn);
        n.put("channelName", channelNameColumn);
        p.add(channelNameColumn);

        com.c.a.c.a.a_2 jsonColumn = a(COLUMN_JSON,
                false, false, "", false, false, false, false,
                "TEXT");

        m.add(jsonColumn);
        n.put("json", jsonColumn);
        p.add(jsonColumn);
    }

    public int bindAllColumns(Channel entity, com.c.a.c.d.c.b_2 stat, int start) {
        // Positions run from start+1 to start+3 in the order id, channelName, json; for start 0 it
        // fills 1, 2 and 3 and returns 3. A null field takes the one-argument stat.a call.
        int i = start;
        i++;
        String tchannelCode = entity.channelCode;
        if (tchannelCode == null) {
            stat.a(i);
        } else {
            stat.a(i, tchannelCode);
        }
        i++;
        String tchannelName = entity.channelName;
        if (tchannelName == null) {
            stat.a(i);
        } else {
            stat.a(i, tchannelName);
        }

        i++;
        String tjson = entity.json;
        if (tjson == null) {
            stat.a(i);
        } else {
            stat.a(i, tjson);
        }
        return i;
    }

    /**
     * Binds only the two non-id columns; for start 0 it fills 1 and 2 and returns 2.
     */
    public int bindUpdateValues(Channel entity, com.c.a.c.d.c.b_2 stat, int start) {
        int i = start;
        i++;
        String tchannelName = entity.channelName;
        if (tchannelName == null) {
            stat.a(i);
        } else {
            stat.a(i, tchannelName);
        }
        i++;
        String tJson = entity.json;
        if (tJson == null) {
            stat.a(i);
        } else {
            stat.a(i, tJson);
        }
        return i;
    }

    /**
     * Fills one position; for start 2 it fills 3 and returns 3.
     */
    public int bindIdColumn(Channel entity, com.c.a.c.d.c.b_2 stat, int start) {
        int i = start;
        i++;
        String tIdColumn = entity.channelCode;
        if (tIdColumn == null) {
            stat.a(i);
        } else {
            stat.a(i, tIdColumn);
        }
        return i;
    }

    public Channel fromCursor(Cursor cursor) {
        Channel channel = new Channel();
        // getColumnIndex returns -1 when the cursor lacks the column, so that field stays null, as
        // does a field whose column holds SQL NULL.
        int index = cursor.getColumnIndex(COLUMN_ID);
        if (-1 != index) {
            channel.channelCode = cursor.isNull(index) ? null : cursor
                    .getString(index);
        }

        index = cursor.getColumnIndex(COLUMN_CHANNEL_NAME);
        if (-1 != index) {
            channel.channelName = cursor.isNull(index) ? null : cursor
                    .getString(index);
        }

        index = cursor.getColumnIndex(COLUMN_JSON);
        if (-1 != index) {
            channel.json = cursor.isNull(index) ? null : cursor
                    .getString(index);
        }

        return channel;
    }

    @Override
    public void a(com.c.a.c.d.a.b_2 db, boolean ifNotExists) throws Exception {
        // With ifNotExists true the statement gains IF NOT EXISTS, so an existing table is left
        // alone instead of the statement failing.
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "`Channel` ( " + '\n' + "`id` TEXT PRIMARY KEY ," + '\n' + "`channelName` TEXT," + '\n' + "`json` TEXT);";
        db.a(sql);
    }
}
