package com.bun.miitmdid.supplier.device;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.bun.miitmdid.identifier.SupportCallback;
import com.bun.miitmdid.supplier.IdSupplier;

public final class DeviceIdSupplier implements IdSupplier {
    private String value;
    private Context context;
    private String oaid;
    private String vaid;
    private String aaid;
    private String udid;
    private boolean bound;

    /**
     * This constructor leaves context and the identifier strings null, while the Context
     * constructor sets the strings to "".
     */
    public DeviceIdSupplier() {
    }

    public DeviceIdSupplier(Context context) {
        bound = false;
        oaid = "";
        vaid = "";
        aaid = "";
        udid = "";
        this.context = context;
    }

    // Looks up the running Application through ActivityThread reflection.
    @SuppressLint({"PrivateApi"})
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The path helpers below catch every Throwable and trim their result; failure or null always
     * comes back as "".
     */
    private static String getExternalStoragePath() {
        String path = null;
        try {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        } catch (Throwable e) {
        }
        if (path == null) {
            return "";
        }
        return path.trim();
    }

    private static String getDataPath() {
        String path = null;
        try {
            path = Environment.getDataDirectory().getPath();
        } catch (Throwable e) {
        }
        if (path == null) {
            return "";
        }
        return path.trim();
    }

    private static String getPackageName(Context context) {
        String packageName = "";
        try {
            packageName = context.getPackageName();
        } catch (Throwable e) {
        }
        if (packageName == null) {
            return "";
        }
        return packageName.trim();
    }

    /**
     * A failed lookup returns 0, so 0 means either that or a real version code of 0.
     */
    private static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Throwable e) {
        }
        return versionCode;
    }

    private static String getFilesPath(Context context) {
        String path = "";
        try {
            path = context.getFilesDir().getAbsolutePath();
        } catch (Throwable e) {
        }
        if (path == null) {
            return "";
        }
        return path.trim();
    }

    private static String getSourceDir(Context context) {
        String sourceDir = "";
        try {
            sourceDir = context.getApplicationInfo().sourceDir;
        } catch (Throwable e) {
        }
        if (sourceDir == null) {
            return "";
        }
        return sourceDir.trim();
    }

    private static native Context a(DeviceIdSupplier supplier);

    private static native String a(DeviceIdSupplier supplier, String value);

    private static native boolean a(DeviceIdSupplier supplier, boolean value);

    private static native String b(DeviceIdSupplier supplier);

    private static native boolean c(DeviceIdSupplier supplier);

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
