// Stand-in for an outside library reached only by private code that nothing calls: plainest bodies.
package com.bytedance.sdk.adnet.c;

import android.content.Context;

public final class k {
    private k() {
    }

    public static s a(Context context, com.bytedance.sdk.adnet.e.a_2 stack) {
        return null;
    }
}
