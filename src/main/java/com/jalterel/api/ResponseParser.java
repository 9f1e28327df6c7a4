/*
 * Builds GET URLs from an ApiRequest path plus query parameters, and turns each call into a
 * deferred Observable of a Gson-parsed response. newRequest starts a Request, which collects
 * parameters in insertion order. build fixes the URL through ApiUrls and query, and Call.execute
 * wraps load, which runs get on each subscription and parses the body with the parser's Gson.
 * Request and Call are inner classes, so they always use the Gson of the parser that made them.
 * Failures reach subscribers as onError instead of being thrown to the caller.
 */
package com.jalterel.api;

import io.reactivex.Observable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalterel.api.data.url.ApiUrls;
import com.jalterel.base.api.request.ApiRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns an ApiRequest into an HTTP GET on the configured server and its JSON answer into a
 * response object. Nothing is sent before the returned stream is subscribed to; the thread it
 * runs on is the subscriber's choice.
 */
public class ResponseParser {

    /**
     * Applied separately to connecting and to reading, so each phase may take up to 15 seconds.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    /**
     * One Gson per parser, shared by every Call it creates; Gson instances are thread-safe, so
     * concurrent subscriptions can use it together.
     */
    private final Gson gson = new Gson();

    public ResponseParser() {
    }

    public Request newRequest(ApiRequest request) {
        return new Request(request.getPath());
    }

    public class Request {
        private final String path;
        /**
         * LinkedHashMap keeps insertion order, so addParam("a", 1) then addParam("b", 2) gives
         * "?a=1&b=2"; re-adding "a" replaces its value but keeps its first position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();

        Request(String path) {
            this.path = path;
        }

        /**
         * Adds a query parameter, sent as String.valueOf(value). A null value is left out.
         */
        public Request addParam(String name, Object value) {
            // Because null is skipped, a null for a name already added leaves the earlier value in
            // place rather than removing it.
            if (value != null) {
                params.put(name, value);
            }
            return this;
        }

        public Call build() {
            // The URL string is built here once, so parameters added after build do not reach this
            // Call.
            return new Call(ApiUrls.getUrl(path) + query(params));
        }
    }

    public class Call {
        private final String url;

        Call(String url) {
            this.url = url;
        }

        /**
         * A deferred GET: each subscription sends the request once and emits the parsed body, or
         * fails on an HTTP status other than 200, an I/O error or a body that is not the JSON of
         * the type.
         */
        public <T> Observable<T> execute(Class<T> type) {
            // defer calls load again for every subscriber, so a resubscription such as a retry
            // sends a fresh request; nothing is sent at execute time.
            return Observable.defer(() -> load(type));
        }

        private <T> Observable<T> load(Class<T> type) {
            try {
                // Gson returns null for an empty body, which is turned into an IOException below
                // instead of emitting null.
                T value = gson.fromJson(get(url), type);
                if (value == null) {
                    throw new IOException("Empty answer from " + url);
                }
                return Observable.just(value);
            } catch (IOException | JsonParseException e) {
                return Observable.error(e);
            }
        }
    }

    /**
     * Each key and value is form-encoded, so {q="a b", n=2} gives "?q=a+b&n=2"; an empty map gives
     * "", leaving the URL as base plus path.
     */
    static String query(Map<String, Object> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                query.append(query.length() == 0 ? '?' : '&')
                        .append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch only wraps the
            // checked exception.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    /**
     * The UTF-8 body of a GET on url; a status other than 200 is an IOException.
     */
    static String get(String url) throws IOException {
        // Opening the connection sends nothing yet; the request goes out at getResponseCode below,
        // which is why the timeouts are set first.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int status = connection.getResponseCode();
            // Any status other than 200 fails, including other 2xx codes; 404, for example, gives
            // "HTTP 404 from " plus the URL.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            // The try-with-resources closes the stream before the outer finally disconnects.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Reads in 8 KB chunks until read returns -1, collecting the whole body in memory.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // Always decodes as UTF-8, whatever charset the response headers name.
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
