// Stand-in for Glide, the image loader library (served only as an AAR): with(Context) gives a
// request manager, load(url) a request builder, transition(options) sets the transition and
// into(ImageView) loads the URL's bitmap on a background thread and shows it on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {

    private static final String TAG = "ImageLoader";
    private static final int TIMEOUT_MS = 15000;

    /**
     * Downloads and decodes; daemon threads, so they never keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The latest request of each view, touched on the main thread only. A finished load is shown
     * only if its request is still the latest for that view.
     */
    private static final Map<ImageView, RequestBuilder> LATEST = new WeakHashMap<>();

    private Glide() {
    }

    /**
     * The request manager for a context.
     */
    public static RequestManager with(Context context) {
        // This always gives an application-level manager. Real Glide ties requests made with an
        // Activity or Fragment context to that screen's lifecycle, pausing them on stop and
        // clearing them on destroy.
        return new RequestManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static final class RequestManager {
        private final Context context;

        RequestManager(Context context) {
            this.context = context;
        }

        public RequestBuilder load(String url) {
            return new RequestBuilder(context, url);
        }
    }

    public static final class RequestBuilder {
        private final Context context;
        private final String url;
        private DrawableTransitionOptions transition;

        RequestBuilder(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        /**
         * How the image appears when it arrives; without it the image is set at once.
         */
        public RequestBuilder transition(DrawableTransitionOptions transition) {
            this.transition = transition;
            return this;
        }

        /**
         * Starts the load for the view; call on the main thread. A null or empty url leaves
         * the view unchanged, and so does a failed load (the failure is logged). A later request
         * for the same view supersedes this one.
         */
        public void into(final ImageView view) {
            if (view == null) {
                throw new IllegalArgumentException("You must pass in a non null View");
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // Nothing here checks for the main thread, unlike Glide, which throws when into() is
            // called off the main thread.
            LATEST.put(view, this);
            EXECUTOR.execute(() -> {
                // Every call downloads again because this stub has no memory or disk cache, unlike
                // Glide, which serves repeated URLs from its caches.
                final Bitmap bitmap = download(url);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (LATEST.get(view) != this) {
                        return;
                    }
                    LATEST.remove(view);
                    if (bitmap != null) {
                        show(view, bitmap);
                    }
                });
            });
        }

        private void show(ImageView view, Bitmap bitmap) {
            Drawable image = new BitmapDrawable(context.getResources(), bitmap);
            if (transition == null || transition.getDuration() <= 0) {
                view.setImageDrawable(image);
                return;
            }
            Drawable previous = view.getDrawable();
            if (previous == null) {
                previous = new ColorDrawable(Color.TRANSPARENT);
            }
            TransitionDrawable fade = new TransitionDrawable(new Drawable[]{previous, image});
            fade.setCrossFadeEnabled(true);
            view.setImageDrawable(fade);
            fade.startTransition(transition.getDuration());
        }

        private static Bitmap download(String url) {
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                try (InputStream in = connection.getInputStream()) {
                    // The bitmap is decoded at full size, unlike Glide, which by default
                    // downsamples to the target view's size.
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        Log.w(TAG, "not an image: " + url);
                    }
                    return bitmap;
                }
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "load failed: " + url, e);
                return null;
            }
        }
    }
}
