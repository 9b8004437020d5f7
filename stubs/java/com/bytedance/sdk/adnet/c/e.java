// Stand-in for an outside library reached only by private code that nothing calls: plainest bodies.
package com.bytedance.sdk.adnet.c;

public class e {
    public e(com.bytedance.sdk.adnet.e.a_2 stack) {
    }
}
