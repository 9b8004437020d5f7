/*
 * Holds device identifier strings (oaid, vaid, aaid) next to fixed platform, app id and SDK
 * version values. All behaviour is in native methods, and the private constructor means only this
 * class or its native code can create instances.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.annotation.Keep;

public final class DeviceIdentity {
    /**
     * Volatile, so a write made by one thread is seen by threads that read this field later.
     */
    private static volatile DeviceIdentity instance;
    private String oaid;
    private String vaid;
    private String aaid;
    private String platform = "Android";
    @Keep
    private String appId = "10010";
    @Keep
    private String sdkVersion = "1.0.10";

    private static native PackageInfo a(Context context, String packageName);

    private static native DeviceIdentity a();

    private static native String f();

    private static native String g();

    private static native String h();

    private static native String a(Context context);

    private DeviceIdentity() {
    }

    private native String b();

    private native String c();

    private native String d();

    private native String e();
}
