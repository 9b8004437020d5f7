// Stand-in for an outside library reached only by private code that nothing calls: plainest bodies.
package com.i.b.f;

public final class j {
    private j() {
    }

    public static byte[] a(byte[] data) {
        return null;
    }

    public static byte[] a(byte[] data, byte[] key) throws Exception {
        return null;
    }

    public static byte[] b(byte[] data) {
        return null;
    }

    public static String c(byte[] data) {
        return null;
    }
}
