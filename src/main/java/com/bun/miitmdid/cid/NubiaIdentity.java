/*
 * Static native helpers that take a Context, two of them also an identity name, with a static
 * block that parses a content URI for an identity provider when the class loads.
 */
package com.bun.miitmdid.cid;

import android.content.Context;
import android.net.Uri;

public final class NubiaIdentity {
	private static Uri identityUri;

	static {
		Uri.parse("content://cn.nubia.identity/identity");
	}

	private static native String a(Context context, String identitySName);

	private static native boolean a(Context context);

	private static native String b(Context context);

	private static native String b(Context context, String identitySName);
}
