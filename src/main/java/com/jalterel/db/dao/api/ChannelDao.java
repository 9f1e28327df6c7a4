/*
 * DAO contract for Channel entities that adds a loadAll query, which may throw.
 */
package com.jalterel.db.dao.api;

import com.jalterel.db.dao.GenericDao;
import com.jalterel.db.entity.Channel;

import java.util.List;

public interface ChannelDao extends GenericDao<Channel>{

    List<Channel> loadAll() throws Exception;
}
