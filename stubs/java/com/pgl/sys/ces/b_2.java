// Stand-in for an outside library reached only by private code that nothing calls: plainest bodies.
package com.pgl.sys.ces;

import android.content.Context;

public class b_2 {
    public Context b_3;

    public static b_2 a() {
        return new b_2();
    }

    public static String b() {
        return null;
    }

    public static String c() {
        return null;
    }
}
