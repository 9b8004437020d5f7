/*
 * Static helpers read application environment values: the current Application via reflection,
 * storage and data paths, package name, version code, files directory and APK source directory.
 * Each helper catches any Throwable and returns null, an empty string or 0 instead of failing.
 * String results are trimmed. Instances are name/value pairs with value-based equality.
 */
package com.bun.miitmdid.identifier;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.util.Objects;

public final class NameValueHeader {
    private String name;
    private String value;
    private static final char[] digitsLower = null;
    private static final char[] digitsUpper = null;
    private static boolean debugEnabled = false;
    private static String fragmentPackage = "android.support.fragment";
    private static String buildType = "release";
    private static String suffix = "";
    private static int apiLevel = -1;
    private static String sdkName = "";

    /**
     * Reflectively calls the hidden static ActivityThread.currentApplication method, so no Context
     * is needed. Returns null if the class or method is missing or the call throws.
     */
    @SuppressLint("PrivateApi")
    public static Application getCurrentApplication() {
        Application application = null;
        try {
            application = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null);
        } catch (Throwable e) {
            // not available on this runtime
        }
        return application;
    }

    /**
     * Returns an empty string when the lookup throws or yields null. Otherwise the path is
     * trimmed.
     */
    public static String getExternalStoragePath() {
        String path = null;
        try {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        } catch (Throwable e) {
            // storage not accessible
        }
        if (path == null) {
            return "";
        }
        return path.trim();
    }

    public static String getDataPath() {
        String path = null;
        try {
            path = Environment.getDataDirectory().getPath();
        } catch (Throwable e) {
            // storage not accessible
        }
        if (path == null) {
            return "";
        }
        return path.trim();
    }

    /**
     * A null context throws inside the try block, so the result falls back to an empty string.
     */
    public static String getPackageName(Context context) {
        String packageName = "";
        try {
            packageName = context.getPackageName();
        } catch (Throwable e) {
            // falls back to empty
        }
        if (packageName == null) {
            return "";
        }
        return packageName.trim();
    }

    /**
     * Reads the int versionCode field of PackageInfo. Returns 0 when the lookup throws, including
     * for a null context.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Throwable e) {
            // falls back to 0
        }
        return versionCode;
    }

    public static String getFilesPath(Context context) {
        String path = "";
        try {
            path = context.getFilesDir().getAbsolutePath();
        } catch (Throwable e) {
            // falls back to empty
        }
        if (path == null) {
            return "";
        }
        return path.trim();
    }

    /**
     * Path of the installed APK file, or empty on failure.
     */
    public static String getSourceDir(Context context) {
        String path = "";
        try {
            path = context.getApplicationInfo().sourceDir;
        } catch (Throwable e) {
            // falls back to empty
        }
        if (path == null) {
            return "";
        }
        return path.trim();
    }

    private static native String a(byte[] data);

    private static native String a(String src);

    /**
     * Either argument may be null, and equals and hashCode handle null consistently.
     */
    public NameValueHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public NameValueHeader() {

    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && getClass() == obj.getClass()) {
            NameValueHeader header = (NameValueHeader) obj;
            return TextUtils.equals(name, header.name) && TextUtils.equals(value, header.value);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode gives 0 for null, which matches how equals handles null. For example, a
        // header with both values null hashes to 0*31+0 = 0.
        int result = Objects.hashCode(name);
        result = result * 31 + Objects.hashCode(value);
        return result;
    }

    @Override
    public final String toString() {
        return "Header[name=" + name + ",value=" + value + "]";
    }
}
