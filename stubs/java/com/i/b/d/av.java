// Stand-in for an outside library reached only by private code that nothing calls: plainest bodies.
package com.i.b.d;

public class av {
    public byte[] a(com.i.b.f.c envelope) throws Exception {
        return null;
    }
}
