// Stand-in for the device's identifier service: there is no such service here, so nothing connects.
package com.c.a.supplementary;

import android.os.IInterface;

import com.c.a.idservice.IdentifierInterface;

public interface ServiceCallback extends IInterface {
    void a(IdentifierInterface identifierInterface);

    void h();
}
