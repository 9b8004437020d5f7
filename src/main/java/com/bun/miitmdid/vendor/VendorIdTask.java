/*
 * Runnable pairing a VendorIdSupplier with a SupportCallback, both fixed at construction; run() is
 * native, so its use of them is bound at runtime.
 */
package com.bun.miitmdid.vendor;

import com.bun.miitmdid.identifier.SupportCallback;

final class VendorIdTask implements Runnable {
	private VendorIdSupplier supplier;
	private SupportCallback callback;

	VendorIdTask(VendorIdSupplier supplier, SupportCallback callback) {
		this.supplier = supplier;
		this.callback = callback;
	}

	@Override
	public final native void run();
}
