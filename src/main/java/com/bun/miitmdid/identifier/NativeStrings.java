package com.bun.miitmdid.identifier;

import android.content.Context;

/**
 * Exposes one static native method that takes a Context and a string.
 */
public final class NativeStrings {
    private static native String a(Context context, String target);
}
