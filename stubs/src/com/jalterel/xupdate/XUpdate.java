package com.jalterel.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the entry point of an app-update library: a builder that sends a GET
 * with the given params to the given URL on a background thread, hands the body to the given
 * parser and, on the main thread, offers the update in a dialog when the parsed entity has one.
 */
public class XUpdate {

    private static final String TAG = "xupdate";

    private static final int TIMEOUT_MILLIS = 15000;

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private boolean showProgress;
        private String url;
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Whether the check speaks up: a "checking" toast at the start and a toast when there is
         * no update or the check fails. Off, only an update is shown.
         */
        public Builder showProgress(boolean showProgress) {
            this.showProgress = showProgress;
            return this;
        }

        /**
         * A query parameter of the check request, sent as String.valueOf(value).
         */
        public Builder param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        /**
         * Starts the check; returns at once.
         */
        public void update() {
            if (url == null || parser == null) {
                throw new IllegalStateException("update url and parser are required");
            }
            Handler main = new Handler(Looper.getMainLooper());
            if (showProgress) {
                main.post(() -> toast("正在检查更新…"));
            }
            String request = url + query();
            new Thread(() -> {
                try {
                    UpdateEntity entity = parser.parseJson(get(request));
                    main.post(() -> offer(entity));
                } catch (Exception e) {
                    Log.w(TAG, "update check failed: " + request, e);
                    if (showProgress) {
                        main.post(() -> toast("检查更新失败"));
                    }
                }
            }, "update-check").start();
        }

        private void offer(UpdateEntity entity) {
            if (entity == null || !entity.hasUpdate()) {
                if (showProgress) {
                    toast("已是最新版本");
                }
                return;
            }
            if (context instanceof Activity
                    && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                return;
            }
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本 v" + entity.getVersionName())
                    .setMessage(entity.getDescription())
                    .setPositiveButton("更新", (dialog, which) -> download(entity.getDownloadUrl()))
                    .setNegativeButton("取消", null)
                    .show();
        }

        private void download(String downloadUrl) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "nothing opens " + downloadUrl, e);
            }
        }

        private void toast(String text) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }

        private String query() {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                query.append(query.length() == 0 && url.indexOf('?') < 0 ? '?' : '&')
                        .append(encode(param.getKey()))
                        .append('=')
                        .append(encode(String.valueOf(param.getValue())));
            }
            return query.toString();
        }

        private static String encode(String text) {
            try {
                return URLEncoder.encode(text, "UTF-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        private static String get(String url) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(TIMEOUT_MILLIS);
                connection.setReadTimeout(TIMEOUT_MILLIS);
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + status);
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                    return new String(body.toByteArray(), StandardCharsets.UTF_8);
                }
            } finally {
                connection.disconnect();
            }
        }
    }
}
