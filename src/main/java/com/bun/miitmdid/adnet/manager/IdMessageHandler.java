/*
 * Handler bound to the Looper passed in, so the native handleMessage runs on that looper's thread.
 */
package com.bun.miitmdid.adnet.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class IdMessageHandler extends Handler {
	IdMessageHandler(Looper looper) {
		super(looper);
	}

	@Override
	public final native void handleMessage(Message msg);
}
