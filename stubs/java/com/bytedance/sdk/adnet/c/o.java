// Stand-in for an outside library reached only by private code that nothing calls: plainest bodies.
package com.bytedance.sdk.adnet.c;

public class o implements com.bytedance.sdk.adnet.e.a_2 {
    public interface b {
    }
}
