// Stand-in for an outside library reached only by private code that nothing calls: plainest bodies.
package com.pgl.sys.ces;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static Object meta(int code, Context context, Object data) {
        return null;
    }
}
