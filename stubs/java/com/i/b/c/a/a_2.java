// Stand-in for an outside library reached only by private code that nothing calls: plainest bodies.
package com.i.b.c.a;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static void a(Context context, Throwable e) {
    }
}
