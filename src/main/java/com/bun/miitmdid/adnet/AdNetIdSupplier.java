/*
 * Implements IdSupplier with the interface methods, a(String) and the callback entry point bound
 * to native code, while Java helpers read device state: whether the active network is available,
 * the connected Wi-Fi BSSID, and a coarse network class of wifi, 2g, 3g, 4g or mobile. It also
 * builds an s from an l under a lazily created VAdNetSdk cache folder and an e over a stack, and
 * exposes that folder path. Only the Context and status belong to each instance; the cache path,
 * the queue field and the default strings are static and shared by every instance.
 */
package com.bun.miitmdid.adnet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bun.miitmdid.identifier.SupportCallback;
import com.bun.miitmdid.supplier.IdSupplier;
import com.bytedance.embedapplog.util.i;
import com.bytedance.sdk.adnet.c.e;
import com.bytedance.sdk.adnet.c.l;
import com.bytedance.sdk.adnet.c.o;
import com.bytedance.sdk.adnet.c.s;
import com.bytedance.sdk.adnet.c.u;
import com.bytedance.sdk.adnet.c.v;

import java.io.File;

public class AdNetIdSupplier implements IdSupplier {

	private static boolean initialized;
	private Context context;
	private String status;

	/**
	 * Returns true only when there is an active network that reports itself available; any
	 * exception, including one from a null ConnectivityManager, yields false.
	 */
	private static boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			return networkInfo != null && networkInfo.isAvailable();
		} catch (Exception e) {
			return false;
		}
	}

	private native void a(String status);

	private static String packageName = "com.example.sdk.bytedance.ad";
	private static String buildType = "release";
	private static String versionName = "";
	private static int versionCode = -1;
	private static String channel = "";

	/**
	 * Returns null when there is no WifiManager, no connection info, or the lookup throws;
	 * otherwise it returns whatever BSSID the WifiInfo reports.
	 */
	private static String getWifiBssid(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager == null) {
			return null;
		}
		String bssid = null;
		try {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo != null) {
				bssid = wifiInfo.getBSSID();
			}
		} catch (Exception ignored) {
		}
		return bssid;
	}

	/**
	 * Returns null when there is no active available network, or when its type is neither Wi-Fi
	 * nor mobile; only mobile networks are split further by radio technology.
	 */
	private static String getNetworkType(Context context) {
		String type = null;
		NetworkInfo ni = null;
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			ni = cm.getActiveNetworkInfo();
		} catch (SecurityException e) {
			i.a(e);
		}
		if (ni != null && ni.isAvailable()) {
			int nType = ni.getType();
			if (ConnectivityManager.TYPE_WIFI == nType) {
				type = "wifi";
			} else if (ConnectivityManager.TYPE_MOBILE == nType) {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				// Without phone-state permission the type stays unknown, which reports as mobile.
				int networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
				try {
					networkType = tm.getNetworkType();
				} catch (SecurityException e) {
					i.a(e);
				}
				// Example: NETWORK_TYPE_HSPA gives 3g, NETWORK_TYPE_LTE gives 4g, and any code not
				// listed here, such as NETWORK_TYPE_NR, falls to the default mobile.
				switch (networkType) {
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_IDEN:
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_GSM:
						type = "2g";
						break;
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
					case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
						type = "3g";
						break;
					case TelephonyManager.NETWORK_TYPE_LTE:
					case TelephonyManager.NETWORK_TYPE_IWLAN:
					case 19:
						type = "4g";
						break;
					default:
						type = "mobile";
						break;
				}
			}
		}
		return type;
	}

	private static u requestQueue;

	/**
	 * Builds an l on the reqQueue subfolder of getCacheDir and an e wrapping the stack, using a
	 * new o when stack is null, combines them into an s and calls its a() before returning it. If
	 * getCacheDir returns null, java.io.File treats the parent as absent and reqQueue becomes a
	 * relative path.
	 */
	private static s newRequestQueue(Context context, com.bytedance.sdk.adnet.e.a_2 stack) {
		if (stack == null) {
			stack = new o();
		}
		e network = new e(stack);
		File cacheDir = new File(getCacheDir(context), "reqQueue");
		l diskBasedCache = new l(cacheDir);
		s queue = new s(diskBasedCache, network);
		queue.a();
		return queue;
	}

	private static String cacheDirPath;

	/**
	 * Creates the VAdNetSdk folder inside the app cache directory once and keeps its absolute path
	 * in cacheDirPath; later calls return that path without touching the Context. The result of
	 * mkdirs is not checked, and any Throwable goes to v.a, leaving the previous value in place,
	 * which is null if the first attempt fails.
	 */
	public static String getCacheDir(Context context) {
		try {
			if (TextUtils.isEmpty(cacheDirPath)) {
				File file = new File(context.getCacheDir(), "VAdNetSdk");
				file.mkdirs();
				cacheDirPath = file.getAbsolutePath();
			}
		} catch (Throwable e) {
			v.a(e, "init adnetsdk default directory error ");
		}

		return cacheDirPath;
	}

	private static void reset() {
	}

	/**
	 * The interface methods are declared native, so the runtime binds their bodies to native code,
	 * not Java.
	 */
	@Override
	public final native void a(SupportCallback callback);

	@Override
	public final native boolean a();

	@Override
	public final native String b();

	@Override
	public final native String c();

	@Override
	public final native String d();

	@Override
	public final native String e();

	@Override
	public final native boolean g();

	public AdNetIdSupplier() {
	}

	/**
	 * The no-argument constructor leaves context and status null; this form sets status to an
	 * empty string.
	 */
	public AdNetIdSupplier(Context context) {
		this.context = context;
		status = "";
	}


	@Override
	public final native void f();
}
