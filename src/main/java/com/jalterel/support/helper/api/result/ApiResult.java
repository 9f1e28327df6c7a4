/*
 * A reply's success flag and data, which stay false and null until set.
 */
package com.jalterel.support.helper.api.result;

public class ApiResult<T> {

    boolean success;

    T data;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
