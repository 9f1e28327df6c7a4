/*
 * Answers through the callback before resolveUrl returns. Only a leading "/" marks a path, so an
 * empty string comes back unchanged, and a null url throws before the callback runs.
 */
package com.jalterel.live.util;

import com.jalterel.api.data.url.ApiUrls;

/**
 * Turns a line address into the address to play: a path on the content server becomes a full
 * address on it; a full address stays as it is.
 */
public class UrlResolver {

    public interface ResolveCallback {
        void onResolved(String url);
    }

    public static void resolveUrl(String url, ResolveCallback callback) {
        callback.onResolved(url.startsWith("/") ? ApiUrls.getUrl(url) : url);
    }
}
