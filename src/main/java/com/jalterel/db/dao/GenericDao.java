/*
 * Generic DAO interface for entity type T that adds nothing to BaseDao.
 */
package com.jalterel.db.dao;

import com.jalterel.core.data.dao.base.BaseDao;

public interface GenericDao<T> extends BaseDao<T> {

}
