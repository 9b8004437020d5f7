// Stand-in for an outside app-log library: logs what it gets.
package com.bytedance.embedapplog.util;

import android.util.Log;

public final class i {
    private i() {
    }

    public static void a(Throwable e) {
        Log.w("embedapplog", e);
    }
}
