/*
 * User DAO bound to User.class.
 */
package com.jalterel.db.dao.impl;

import com.c.a.c.e.a.e;
import com.jalterel.db.dao.GenericDaoImpl;
import com.jalterel.db.dao.api.UserDao;
import com.jalterel.db.entity.User;

public class UserDaoImpl extends GenericDaoImpl<User> implements UserDao {

    public UserDaoImpl() {
        super(User.class);
    }

    @Override
    public User loadByToken(String token) throws Exception {
        // Pairs USER_TOKEN_KEY with the token in the condition and casts the result of f, so a
        // result that is not a User throws ClassCastException.
        return (User) queryBuilder()
                .a(e.a(User.USER_TOKEN_KEY, token))
                .a(1)
                .f();
    }
}
