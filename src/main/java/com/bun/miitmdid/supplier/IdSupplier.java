package com.bun.miitmdid.supplier;

import android.support.annotation.Keep;

import com.bun.miitmdid.identifier.SupportCallback;

// The implementing classes provide these methods natively, so the names must stay as they are.
@Keep
public interface IdSupplier {

    /**
     * Every implementer shown declares this and all other members as native methods.
     */
    void a(SupportCallback callback);

    @Keep
    boolean a();

    @Keep
    String b();

    @Keep
    String c();

    @Keep
    String d();

    @Keep
    String e();

    @Keep
    void f();

    boolean g();
}
