package com.bun.miitmdid.supplier.device;

import com.bun.miitmdid.identifier.SupportCallback;

/**
 * Pairs one supplier with one callback for the native run; both are fixed at construction.
 */
final class SupplierTask implements Runnable {
    private DeviceIdSupplier deviceIdSupplier;
    private SupportCallback callback;

    SupplierTask(DeviceIdSupplier deviceIdSupplier, SupportCallback callback) {
        this.deviceIdSupplier = deviceIdSupplier;
        this.callback = callback;
    }

    @Override
    public final native void run();
}
