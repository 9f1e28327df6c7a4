/*
 * An immutable holder of a server path; ResponseParser.newRequest reads it to start a request, and
 * of is the only way to create one.
 */
package com.jalterel.base.api.request;

/**
 * A server call by its path; ResponseParser adds the parameters and the base address.
 */
public class ApiRequest {

    private final String path;

    private ApiRequest(String path) {
        this.path = path;
    }

    public static ApiRequest of(String path) {
        return new ApiRequest(path);
    }

    public String getPath() {
        return path;
    }
}
