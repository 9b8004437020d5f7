package com.bun.miitmdid.supplier;

import android.support.a.w;

import com.bun.miitmdid.identifier.SupportCallback;

// The implementing classes provide these methods natively, so the names must stay as they are.
@w
public interface IdSupplier {

    /**
     * Every implementer shown declares this and all other members as native methods.
     */
    void a(SupportCallback callback);

    @w
    boolean a();

    @w
    String b();

    @w
    String c();

    @w
    String d();

    @w
    String e();

    @w
    void f();

    boolean g();
}
