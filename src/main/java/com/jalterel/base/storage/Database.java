package com.jalterel.base.storage;

/**
 * The opened per-user database.
 */
public interface Database {

}
