// Stand-in for an outside ad-network library: logs what it gets.
package com.bytedance.sdk.adnet.c;

import android.util.Log;

public final class v {
    private v() {
    }

    public static void a(Throwable e, String msg) {
        Log.w("adnet", msg, e);
    }
}
