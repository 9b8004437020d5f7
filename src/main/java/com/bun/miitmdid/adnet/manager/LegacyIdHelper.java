/*
 * Stateless helper whose four static native methods each take a Context, and two of them also take
 * an authority string.
 */
package com.bun.miitmdid.adnet.manager;

import android.content.Context;

public final class LegacyIdHelper {
	private static native boolean a(Context context);

	private static native String b(Context context);

	private static native String b(Context context, String authority);

	private static native String a(Context context, String authority);
}
