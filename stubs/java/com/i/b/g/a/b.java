// Stand-in for an outside library reached only by private code that nothing calls: plainest bodies.
package com.i.b.g.a;

import android.content.Context;

public final class b {
    private b() {
    }

    public static String m(Context context) {
        return null;
    }

    public static String e(Context context) {
        return null;
    }
}
