/*
 * Runnable pairing an AdNetIdSupplier with a SupportCallback, both fixed at construction; run() is
 * native, so its use of them is bound at runtime.
 */
package com.bun.miitmdid.adnet;

import com.bun.miitmdid.identifier.SupportCallback;

final class AdNetIdTask implements Runnable {
	private AdNetIdSupplier supplier;
	private SupportCallback callback;

	AdNetIdTask(AdNetIdSupplier supplier, SupportCallback callback) {
		this.supplier = supplier;
		this.callback = callback;
	}

	@Override
	public final native void run();
}
