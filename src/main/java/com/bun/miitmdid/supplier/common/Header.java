package com.bun.miitmdid.supplier.common;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.identifier.SupportCallback;
import com.bun.miitmdid.supplier.IdSupplier;

import java.util.Objects;

public final class Header implements IdSupplier {
    private Context context;
    private String name;
    private String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * This constructor and the Context one leave name and value null.
     */
    public Header() {
    }

    public Header(Context context) {
        this.context = context;
    }

    private String getName() {
        return name;
    }

    private String getValue() {
        return value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Header header = (Header) obj;
        // TextUtils.equals counts two nulls as equal, so two empty Headers are equal.
        if (TextUtils.equals(this.name, header.name) && TextUtils.equals(this.value, header.value)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the same two fields equals compares, e.g. name "a" (97) and value "b" (98) give
     * 97*31+98 = 3105. A null field counts as 0.
     */
    public int hashCode() {
        return (Objects.hashCode(this.name) * 31) + Objects.hashCode(this.value);
    }

    public String toString() {
        return "Header[name=" + this.name + ",value=" + this.value + "]";
    }

    private static native String a(Context context);

    private static native String b(Context context);

    private static native String c(Context context);

    private static native String d(Context context);

    private static native boolean j();

    @Override
    public final native void a(SupportCallback callback);

    @Override
    public final native boolean a();

    @Override
    public final native String b();

    @Override
    public final native String c();

    @Override
    public final native String d();

    @Override
    public final native String e();

    @Override
    public final native void f();

    @Override
    public final native boolean g();
}
