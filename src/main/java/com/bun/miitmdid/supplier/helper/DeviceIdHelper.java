package com.bun.miitmdid.supplier.helper;

/**
 * Holds a device's identifiers for SystemInfo; nothing in Java fills it.
 */
public final class DeviceIdHelper {
}
