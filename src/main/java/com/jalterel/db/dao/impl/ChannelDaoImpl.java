/*
 * Channel DAO bound to Channel.class.
 */
package com.jalterel.db.dao.impl;

import com.jalterel.db.dao.GenericDaoImpl;
import com.jalterel.db.dao.api.ChannelDao;
import com.jalterel.db.entity.Channel;

import java.util.List;

public class ChannelDaoImpl extends GenericDaoImpl<Channel> implements ChannelDao {

    public ChannelDaoImpl() {
        super(Channel.class);
    }

    @Override
    public List<Channel> loadAll() throws Exception {
        // Calls d() directly on a new query builder, with nothing chained before it.
        return queryBuilder().d();
    }
}
