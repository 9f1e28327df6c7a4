package com.umeng.message;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the push service's agent: no push channel exists here; it only logs.
 */
public class PushAgent {
    private static PushAgent instance;

    /**
     * Context is ignored here; the real agent keeps it.
     */
    public static PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
        Log.d("PushAgent", "onAppStart");
    }
}
