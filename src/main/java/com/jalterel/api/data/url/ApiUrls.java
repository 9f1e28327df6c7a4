package com.jalterel.api.data.url;

/**
 * Server addresses. The base address is a setting: the system property "api.base" when set (the
 * start example and the tests point it at the running content server), else the default below.
 */
public class ApiUrls {

    public static final String BASE_PROPERTY = "api.base";

    public static final String DEFAULT_BASE = "http://127.0.0.1:8080";

    private ApiUrls() {
    }

    public static String getBase() {
        String base = System.getProperty(BASE_PROPERTY);
        if (base == null || base.isEmpty()) {
            base = DEFAULT_BASE;
        }
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    /**
     * @param path a server path starting with "/", e.g. "/api/1.0/version"
     */
    public static String getUrl(String path) {
        return getBase() + path;
    }
}
