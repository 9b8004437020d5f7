/*
 * Static wrappers over android.util.Log that put every SDK message under the tag "pritatec", so
 * one logcat filter shows them all. The class cannot be instantiated.
 */
package com.pritatec.sdk;

import android.util.Log;

/**
 * The ad SDK's log, written to android.util.Log under one tag.
 */
public final class Logger {
    private static final String TAG = "pritatec";

    private Logger() {
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
