// Stand-in for an outside library reached only by private code that nothing calls: plainest bodies.
package com.i.b.g.a;

public final class f {
    private f() {
    }

    public static void a(String tag, String msg) {
    }
}
