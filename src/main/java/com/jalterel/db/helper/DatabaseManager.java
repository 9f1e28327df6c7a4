package com.jalterel.db.helper;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalterel.app.AppConfigurator;
import com.jalterel.base.storage.Database;
import com.jalterel.db.entity.Channel;
import com.jalterel.db.entity.ChannelTableInfo;
import com.jalterel.db.entity.User;
import com.jalterel.core.db.entity.UserTableInfo;

import java.util.HashMap;

public class DatabaseManager extends com.c.a.c.b.b_2 implements Database {

    /**
     * Token of the open database; null until the first switch.
     */
    private String currentToken;

    @Override
    protected com.c.a.c.d.b.a_2 c(@NonNull String token) {
        return newDatabase(token);
    }

    /**
     * Switches to the database of the given token; returns false if it is already the current one.
     */
    @Override
    public boolean a(@NonNull String token) {
        // The same token means its database is already open, so nothing is reopened. A null token
        // before the first switch matches the null current token.
        if (TextUtils.equals(token, currentToken)) {
            return false;
        }

        currentToken = token;

        com.c.a.c.b.a_2.a().a(newDatabase(token));
        com.c.a.c.b.a_2.a().b();

        return true;
    }

    @Override
    public boolean a() {
        // Ignores whether a switch happened and always reports true.
        a(currentToken);
        return true;
    }

    protected com.c.a.c.d.b.b_2 newDatabase(@NonNull String token) {
        // The token is the SQLite database name, so each token gets its own database file.
        return new com.c.a.c.d.b.b_2(new DatabaseHelper(AppConfigurator.getInstance().getApplication(), token));
    }

    @Override
    protected void a(HashMap map) {
        map.put(User.class, new UserTableInfo());
        map.put(Channel.class, new ChannelTableInfo());
    }

}
