/*
 * Runnable pairing a CidIdSupplier with a SupportCallback, both fixed at construction; run() is
 * native, so its use of them is bound at runtime.
 */
package com.bun.miitmdid.cid;

import com.bun.miitmdid.identifier.SupportCallback;

final class CidLoadTask implements Runnable {
	private CidIdSupplier supplier;
	private SupportCallback callback;

	CidLoadTask(CidIdSupplier supplier, SupportCallback callback) {
		this.supplier = supplier;
		this.callback = callback;
	}

	@Override
	public final native void run();
}
