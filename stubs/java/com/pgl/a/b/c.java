// Stand-in for an outside library reached only by private code that nothing calls: plainest bodies.
package com.pgl.a.b;

public final class c {
    private c() {
    }

    public static void a(String className, String path, int mode, int uid, int gid) {
    }
}
