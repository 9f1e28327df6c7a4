package com.jalterel.server;

import com.google.gson.Gson;
import com.jalterel.support.crypto.StringHasher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The content server the app talks to: serves every /api/1.0/... path of ApiServiceImpl from the
 * data file stubs/server/content.json and the files of stubs/server/static/ under /static/. Each
 * answer is {"code":0,"message":"ok","data":...}; a bad or unknown request parameter answers a code
 * other than 0. Relative URLs of the data file are answered prefixed with {@link #url()}. Paths are
 * relative to the working directory, the project root.
 */
public class ContentServer {

    static final Path DIR = Paths.get("stubs", "server");

    private final Gson gson = new Gson();
    private final Content content;
    private final HttpServer server;
    private final Map<String, Api> routes = new HashMap<>();
    /** Play reports per channel code, counted by /statistics. */
    private final Map<String, Integer> plays = new ConcurrentHashMap<>();

    static class Content { int pageSize; String clientTag; List<Column> columns; Version version;
        AppStart appStart; List<ShareCode> shareCodes; List<Movie> movies; }
    static class Column { String columnCode; String columnName; List<Channel> channels; }
    static class Channel { String channelCode; String channelName; List<String> lines; }
    static class Version { int versionCode; String versionName; String downloadUrl; String description; }
    static class AppStart { String marqueeText; String exitImageUrl; String contactInfo; String adImageUrl; }
    static class ShareCode { String code; String shareCode; String reward; }
    static class Movie { String name; String url; }

    /** One API path: the data of a successful answer from the query parameters. */
    interface Api { Object answer(Map<String, String> query) throws Failure; }

    /** A request the data cannot answer: becomes code 1 with this message. */
    static class Failure extends Exception {
        Failure(String message) { super(message); }
    }

    private ContentServer(int port) throws IOException {
        content = gson.fromJson(new String(Files.readAllBytes(DIR.resolve("content.json")), StandardCharsets.UTF_8),
                Content.class);
        routes.put("/api/1.0/online/columns", q -> columns());
        routes.put("/api/1.0/online/channels", q -> page(channelMaps(column(q.get("columnCode"))), q.get("pageNumber")));
        routes.put("/api/1.0/online/allChannels", q -> channelMaps(column(q.get("columnCode"))));
        routes.put("/api/1.0/online/lines", q -> lines(channel(q.get("channelCode"))));
        routes.put("/api/1.0/version", this::version);
        routes.put("/api/1.0/appStart", q -> appStart());
        routes.put("/api/1.0/shareCode/check", q -> shareCode(q.get("code"), q.get("shareCode")));
        routes.put("/api/1.0/statistics", q -> statistics(channel(q.get("tvChannelCode")), q.get("playTime")));
        routes.put("/api/1.0/movie", q -> page(movies(), q.get("pageNumber")));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static ContentServer start(int port) throws IOException {
        return new ContentServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Content server at " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Api api = routes.get(path);
        if (api != null) {
            Map<String, Object> body = new LinkedHashMap<>();
            try {
                Object data = api.answer(query(exchange.getRequestURI().getRawQuery()));
                body.put("code", 0);
                body.put("message", "ok");
                body.put("data", data);
            } catch (Failure failure) {
                body.put("code", 1);
                body.put("message", failure.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } else if (staticFile(path) != null) {
            byte[] file = Files.readAllBytes(staticFile(path));
            send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", file);
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The file of static/ that a /static/<name> path names, or null. */
    private static Path staticFile(String path) {
        if (!path.startsWith("/static/") || path.indexOf('/', 8) >= 0 || path.startsWith("/static/.")) {
            return null;
        }
        Path file = DIR.resolve("static").resolve(path.substring(8));
        return Files.isRegularFile(file) ? file : null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                query.put(URLDecoder.decode(name, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    /** A relative URL of the data file as an address on this server. */
    private String absolute(String url) {
        return url != null && url.startsWith("/") ? url() + url : url;
    }

    private static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> object = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    /** The given 1-based page of pageSize items; past the end an empty list. */
    private <T> List<T> page(List<T> items, String pageNumber) throws Failure {
        int page;
        try {
            page = Integer.parseInt(pageNumber);
        } catch (NumberFormatException e) {
            throw new Failure("bad pageNumber: " + pageNumber);
        }
        if (page < 1) {
            throw new Failure("bad pageNumber: " + pageNumber);
        }
        long from = (long) (page - 1) * content.pageSize;
        return from >= items.size() ? Collections.emptyList()
                : items.subList((int) from, (int) Math.min(items.size(), from + content.pageSize));
    }

    private Column column(String columnCode) throws Failure {
        for (Column column : content.columns) {
            if (column.columnCode.equals(columnCode)) return column;
        }
        throw new Failure("unknown column: " + columnCode);
    }

    private Channel channel(String channelCode) throws Failure {
        for (Column column : content.columns) {
            for (Channel channel : column.channels) {
                if (channel.channelCode.equals(channelCode)) return channel;
            }
        }
        throw new Failure("unknown channel: " + channelCode);
    }

    private List<Object> columns() {
        List<Object> columns = new ArrayList<>();
        for (Column column : content.columns) {
            columns.add(object("columnCode", column.columnCode, "columnName", column.columnName));
        }
        return columns;
    }

    private static List<Object> channelMaps(Column column) {
        List<Object> channels = new ArrayList<>();
        for (Channel channel : column.channels) {
            channels.add(object("channelCode", channel.channelCode, "channelName", channel.channelName));
        }
        return channels;
    }

    private List<Object> lines(Channel channel) {
        List<Object> lines = new ArrayList<>();
        for (String line : channel.lines == null ? Collections.<String>emptyList() : channel.lines) {
            lines.add(object("lineUrl", absolute(line)));
        }
        return lines;
    }

    /** The latest version, for a request signed with hash(time + client tag). */
    private Object version(Map<String, String> query) throws Failure {
        // The update check signs its request; the plain version call sends no signature.
        String validate = query.get("validate");
        if (validate != null && !StringHasher.hash(query.get("time") + content.clientTag).equals(validate)) {
            throw new Failure("validate does not match");
        }
        Version version = content.version;
        return object("versionCode", version.versionCode, "versionName", version.versionName,
                "downloadUrl", absolute(version.downloadUrl), "description", version.description);
    }

    private Object appStart() {
        AppStart start = content.appStart;
        return object("marqueeText", start.marqueeText, "exitImageUrl", absolute(start.exitImageUrl),
                "contactInfo", start.contactInfo, "adImageUrl", absolute(start.adImageUrl));
    }

    private String shareCode(String code, String shareCode) throws Failure {
        for (ShareCode known : content.shareCodes) {
            if (known.code.equals(code) && known.shareCode.equals(shareCode)) return known.reward;
        }
        throw new Failure("invalid share code");
    }

    /** Counts the play of a known channel; answers the channel's count so far. */
    private String statistics(Channel channel, String playTime) throws Failure {
        try {
            Long.parseLong(playTime);
        } catch (NumberFormatException e) {
            throw new Failure("bad playTime: " + playTime);
        }
        return String.valueOf(plays.merge(channel.channelCode, 1, Integer::sum));
    }

    private List<Object> movies() {
        List<Object> movies = new ArrayList<>();
        for (Movie movie : content.movies) {
            movies.add(object("name", movie.name, "url", absolute(movie.url)));
        }
        return movies;
    }
}
