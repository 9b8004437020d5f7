package com.bun.miitmdid.identifier;

import android.support.annotation.Keep;

/**
 * Receives whether device identifiers are supported, together with their supplier.
 */
@Keep
public interface SupportCallback {
    @Keep
    void OnSupport(boolean isSupport, com.bun.miitmdid.supplier.IdSupplier _supplier);
}
