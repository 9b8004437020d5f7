package com.bun.miitmdid.identifier;

/**
 * Holds a static byte array key next to three static native methods that take byte arrays or a
 * string.
 */
public final class NativeCrypto {
    private static byte[] key;

    static {
        "#PART#".getBytes();
    }

    private static native byte[] a(byte[] data, byte[] secKey);

    private static native byte[] b(byte[] data, byte[] secKey);

    private static native String a(String raw);
}
