package com.bun.miitmdid.identifier;

import android.support.a.w;

/**
 * Receives whether device identifiers are supported, together with their supplier.
 */
@w
public interface SupportCallback {
    @w
    void OnSupport(boolean isSupport, com.bun.miitmdid.supplier.IdSupplier _supplier);
}
