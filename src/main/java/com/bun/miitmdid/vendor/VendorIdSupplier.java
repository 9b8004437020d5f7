/*
 * Implements IdSupplier with native interface methods and four native static lookups, each taking
 * a Context. The Context constructor calls CidIdSupplier.a(ctx) first and only then stores the
 * Context, while the no-argument form does neither. fallbackId always returns null, and cachedId
 * is instance state for the native methods.
 */
package com.bun.miitmdid.vendor;

import android.content.Context;

import com.bun.miitmdid.identifier.SupportCallback;
import com.bun.miitmdid.supplier.IdSupplier;
import com.bun.miitmdid.cid.CidIdSupplier;

public final class VendorIdSupplier implements IdSupplier {
	private static native boolean h();

	private static native String a(Context context);

	private static native String b(Context context);

	private static native String c(Context context);

	private static native String d(Context context);

	private String cachedId;
	private Context context;

	public VendorIdSupplier() {
	}

	public VendorIdSupplier(Context ctx) {
		CidIdSupplier.a(ctx);
		context = ctx;
	}

	private static String fallbackId() {
		return null;
	}

	@Override
	public final native boolean a();

	@Override
	public final native void a(SupportCallback callback);

	@Override
	public final native void f();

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
}
