/*
 * Joins the configured base address and a path by plain concatenation, reading the property on
 * every call.
 */
package com.jalterel.api.data.url;

/**
 * Server addresses. The base address is a setting: the system property "api.base" when set (the
 * start example and the tests point it at the running content server), else this machine's port
 * 8080.
 */
public class ApiUrls {

    /**
     * @param path a server path starting with "/", e.g. "/api/1.0/version"
     */
    public static String getUrl(String path) {
        // The path is appended as given, so a base ending in "/" plus a path starting with "/"
        // yields a double slash.
        return System.getProperty("api.base", "http://127.0.0.1:8080") + path;
    }
}
