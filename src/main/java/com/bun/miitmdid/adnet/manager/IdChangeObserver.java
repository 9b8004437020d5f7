/*
 * ContentObserver holding its IdManager, an integer ID type and a key; super(null) gives it no
 * Handler, so the native onChange is called on the notifying thread.
 */
package com.bun.miitmdid.adnet.manager;

import android.database.ContentObserver;

public final class IdChangeObserver extends ContentObserver {
	private IdManager manager;
	private int type;
	private String key;

	public IdChangeObserver(IdManager mgr, int idType, String idKey) {
		super(null);
		manager = mgr;
		type = idType;
		key = idKey;
	}

	@Override
	public final native void onChange(boolean selfChange);
}
