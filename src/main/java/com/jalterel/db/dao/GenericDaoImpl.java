/*
 * BaseDaoImpl subclass for type T whose constructor hands the entity class to the base.
 */
package com.jalterel.db.dao;

import com.jalterel.core.data.dao.base.BaseDaoImpl;

public class GenericDaoImpl<T> extends BaseDaoImpl<T> implements GenericDao<T> {

    private static final String TAG = "GenericDaoImpl";

    public GenericDaoImpl(Class<T> classType) {
        super(classType);
    }

}
