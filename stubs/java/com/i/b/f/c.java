// Stand-in for an outside library reached only by private code that nothing calls: plainest bodies.
package com.i.b.f;

import java.nio.ByteBuffer;

public class c {
    public String a;
    public String b;
    public String c_3;
    public int d;
    public int e_3;
    public int f;
    public ByteBuffer g;
    public String h;
    public String i;
    public int j;

    public void a(boolean set) {
    }

    public void b(boolean set) {
    }

    public void c(boolean set) {
    }

    public void d(boolean set) {
    }
}
