package com.bun.miitmdid.identifier;

/**
 * Holds one static instance and an int log level that starts at -1. Every operation is a native
 * method, and the private constructor keeps other Java classes from creating instances.
 */
public final class Logger {
    private static Logger instance;
    private int logLevel = -1;

    private static native Logger a();

    private static native void a(boolean debug);

    private static native boolean b();

    private static native void a(String tag, String msg, Throwable e);

    private static native void b(String tag, String msg, Throwable e);

    private static native void a(String tag, String msg);

    private static native void b(String tag, String msg);

    private Logger() {
    }
}
