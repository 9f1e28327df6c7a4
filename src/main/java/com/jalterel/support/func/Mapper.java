/*
 * Converts one value into another and may throw a checked Exception.
 */
package com.jalterel.support.func;

public interface Mapper<T, R> {
    R map(T value) throws Exception;
}
