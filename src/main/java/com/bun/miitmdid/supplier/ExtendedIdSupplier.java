package com.bun.miitmdid.supplier;

import android.support.a.w;

/**
 * Adds readiness, loading and source queries on top of every IdSupplier member.
 */
public interface ExtendedIdSupplier extends IdSupplier {

    boolean isReady();

    void load();

    @w
    String getSource();
}
