// Stand-in for an outside library reached only by private code that nothing calls: plainest bodies.
package com.bytedance.sdk.adnet.c;

public class s {
    public s(l cache, e network) {
    }

    public void a() {
    }
}
