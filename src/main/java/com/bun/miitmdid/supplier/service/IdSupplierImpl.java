package com.bun.miitmdid.supplier.service;

import android.content.Context;
import android.os.IBinder;

import com.bun.miitmdid.identifier.SupportCallback;
import com.bun.miitmdid.supplier.IdSupplier;
import com.c.a.idservice.IdentifierInterface;
import com.c.a.supplementary.DidManager;
import com.c.a.supplementary.ServiceCallback;

/**
 * All behaviour is native; the Java side only holds the callback, the DidManager and the state
 * fields below.
 */
public final class IdSupplierImpl implements IdSupplier, ServiceCallback {
    private SupportCallback callback;
    private DidManager didManager;
    /**
     * Identifier fields start as empty strings, not null, so a read before any value arrives
     * yields "".
     */
    private String oaid = "";
    private String vaid = "";
    private String aaid = "";
    private String udid = "";
    private boolean connected = false;
    private boolean finished = false;

    public IdSupplierImpl(Context context, SupportCallback callback) {
        this.callback = callback;
        didManager = new DidManager(context);
    }

    @Override
    public final native void a(SupportCallback callback);

    @Override
    public final native void a(IdentifierInterface identifierInterface);

    @Override
    public final native boolean a();

    @Override
    public final native IBinder asBinder();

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

    @Override
    public final native void h();
}
