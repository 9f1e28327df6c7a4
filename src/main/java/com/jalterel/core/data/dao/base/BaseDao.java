package com.jalterel.core.data.dao.base;

/**
 * Row operations on one entity's table in the current per-user database; rows are matched by the
 * entity's key column.
 */
public interface BaseDao<T> {

    /**
     * Inserts the row, replacing a row with the same key.
     */
    void save(T entity) throws Exception;

    /**
     * Updates the non-key columns of the row with the entity's key; no row, no change.
     */
    void update(T entity) throws Exception;

    /**
     * True when a row with the entity's key is stored.
     */
    boolean exists(T entity) throws Exception;

    /**
     * Deletes the row with the entity's key; no row, no change.
     */
    void delete(T entity) throws Exception;
}
