/*
 * DAO contract for User entities with a lookup by token.
 */
package com.jalterel.db.dao.api;

import com.jalterel.db.dao.GenericDao;
import com.jalterel.db.entity.User;

public interface UserDao extends GenericDao<User> {

    User loadByToken(String token) throws Exception;

}
