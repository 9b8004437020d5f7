/*
 * Holds process-wide identifier state in static fields: one IdProvider, the Context, three
 * IdChangeObserver slots, cached strings for four identifier kinds, an init flag, a Handler with
 * its HandlerThread, and a lock object. The private constructor means instances are created only
 * inside this class, for example through the native a(Context) that returns an IdManager. Every
 * method is native, so these statics carry the shared state between calls.
 */
package com.bun.miitmdid.adnet.manager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.bun.miitmdid.supplier.provider.IdProvider;

public final class IdManager {

	private static IdManager instance;
	private static IdProvider provider;
	private static Context context;
	private static IdChangeObserver vaidObserver;
	private static IdChangeObserver oaidObserver;
	private static IdChangeObserver udidObserver;
	private static String cachedAaid;
	private static String cachedUdid;
	private static String cachedOaid;
	private static String cachedVaid;
	private static boolean initialized;
	private static Handler handler;
	private static HandlerThread workerThread;
	private static Object lock;

	static {
		new Object();
	}

	private IdManager() {
	}

	private static native Object f();

	private static native void a();

	private static native String a(String key, String value);

	private native String a(String key);

	private static native void a(Context context, int idType, String authority);

	private static native void d();

	private static native IdManager a(Context context);

	private native void a(int idType, String value);

	private static native IdProvider e();

	private native String b(String type);

	private native String c();

	private native void b(int idType, String value);

	private native boolean b();

	private static native String c(String key);
}
