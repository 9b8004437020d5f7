package com.bun.miitmdid.supplier;

import android.support.annotation.Keep;

/**
 * Adds readiness, loading and source queries on top of every IdSupplier member.
 */
public interface ExtendedIdSupplier extends IdSupplier {

    boolean isReady();

    void load();

    @Keep
    String getSource();
}
