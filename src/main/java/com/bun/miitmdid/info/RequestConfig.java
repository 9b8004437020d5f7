/*
 * Holds the settings for one file download and writes the downloaded bytes to disk. It also
 * exposes device-identifier queries that run in native code, and gathers device and app details
 * through the nested SystemInfo. Each download option is a private field with a getter and a
 * setter that returns this, so calls can be chained. The (Context, String) constructor fills in
 * the defaults. The File constructor opens a RandomAccessFile and a buffered stream on the same
 * descriptor, which the private write, seek, flush and close helpers then share. SystemInfo caches
 * its ROM and store-package detection in static fields, so the first lookup decides the result for
 * the rest of the process.
 */
package com.bun.miitmdid.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.bun.miitmdid.identifier.SupportCallback;
import com.bun.miitmdid.info.common.ContextHolder;
import com.bun.miitmdid.supplier.IdSupplier;
import com.bun.miitmdid.supplier.helper.DeviceIdHelper;
import com.bytedance.sdk.adnet.c.k;
import com.bytedance.sdk.adnet.c.o;
import com.bytedance.sdk.adnet.c.u;
import com.bytedance.sdk.adnet.c.v;
import com.pgl.sys.ces.b_2;
import com.ss.android.socialbase.downloader.c.ad;
import com.ss.android.socialbase.downloader.c.ae;
import com.ss.android.socialbase.downloader.c.d;
import com.ss.android.socialbase.downloader.c.s;
import com.ss.android.socialbase.downloader.c.x;
import com.ss.android.socialbase.downloader.downloader.q;
import com.ss.android.socialbase.downloader.downloader.z;
import com.ss.android.socialbase.downloader.f.g;
import com.ss.android.socialbase.downloader.notification.c;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.List;
import java.util.zip.ZipFile;

import org.greenrobot.greendao.internal.SqlUtils;
import org.json.JSONObject;

/**
 * Every method of IdProvider and IdSupplier is declared native here, so the Java class only
 * supplies configuration state and helpers around those calls.
 */
public class RequestConfig implements IdProvider, IdSupplier {

    /**
     * Shared by all instances; getDefaultDirectory fills it once, and later calls return the
     * cached path without touching their context argument.
     */
    public static String cacheDirPath;
    private static u requestQueue;
    public Context context;
    private q downloadCallback;
    private z downloadListener;
    public String url;
    private String mimeType;
    private String contentType;
    private String name;
    private String description;
    private String packageName;
    private List<g> headers;
    private boolean allowResume;
    private boolean forceDownload;
    private boolean autoRetry;
    private boolean wifiOnly;
    private ad fallbackStrategy;
    private ad chunkStrategy;
    private boolean allowRedirect;
    private boolean notifyEnabled;
    private boolean verifyMd5;
    private boolean skipCheck;
    private s listenerHolder;
    private d taskHandler;
    private ae deleteStrategy;
    private boolean forceNewTask;
    private boolean deleteOnFail;
    private boolean showNotification;
    private c notification;
    private boolean backgroundEnabled;
    private x errorHandler;
    public int retryCount;
    /**
     * Absolute expiry instant in epoch milliseconds; only the (String, int) constructor sets it.
     */
    public long expireTime;
    private o.b responseListener;
    private Activity activity;
    private boolean reserved;
    private SystemInfo systemInfo;
    /**
     * Sets only the public context field; getContext reads appContext, which only the (Context,
     * String) constructor assigns.
     */
    public RequestConfig(Context context){
        this.context=context;
    }

    private static com.bytedance.sdk.adnet.c.s createStack(Context context, com.bytedance.sdk.adnet.e.a_2 stack) {
        return k.a(context, stack);
    }

    /**
     * Creates a "VAdNetSdk" folder under the app cache dir on first use; the mkdirs result is not
     * checked. If an exception is thrown, it is logged through v.a and the method returns whatever
     * cacheDirPath already held, which can be null.
     */
    public static String getDefaultDirectory(Context context) {
        try {
            if (TextUtils.isEmpty(cacheDirPath)) {
                File file = new File(context.getCacheDir(), "VAdNetSdk");
                file.mkdirs();
                cacheDirPath = file.getAbsolutePath();
            }
        } catch (Throwable e) {
            v.a(e, "init adnetsdk default directory error ");
        }
        return cacheDirPath;
    }

    public RequestConfig(String url, int retryCount) {
        this.url = url;
        this.retryCount = retryCount;
        // 86400000 ms = 24 * 60 * 60 * 1000, so the request expires one day after it is built.
        this.expireTime = System.currentTimeMillis() + 86400000;
    }

    private static String sha256(String text) {
        return digestHex(text, "SHA-256");
    }

    /**
     * A null or empty algorithm falls back to SHA-256. Any failure, including an unknown algorithm
     * name, yields null instead of an exception. text.getBytes() uses the platform default
     * charset, so the same text can hash differently if that charset differs. A SHA-256 digest has
     * 32 bytes, which become 64 hex characters.
     */
    private static String digestHex(String text, String algorithm) {
        byte[] bytes = text.getBytes();
        try {
            MessageDigest md = MessageDigest.getInstance(TextUtils.isEmpty(algorithm) ? "SHA-256" : algorithm);
            md.update(bytes);
            return toHexString(md.digest());
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (Exception e2) {
            return null;
        }
    }

    /**
     * Formats each byte with %02x, and Formatter prints a negative Byte as its unsigned value:
     * byte -1 gives "ff" and byte 10 gives "0a". The result is always two lowercase characters per
     * byte.
     */
    private static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The RandomAccessFile and the FileOutputStream wrap one descriptor, so they share a single
     * file offset. An IOException is rethrown as a_2 with code 1039 and the cause attached.
     */
    public RequestConfig(File file) throws com.ss.android.socialbase.downloader.d.a_2 {
        try {
            this.randomAccessFile = new RandomAccessFile(file, "rw");
            this.fileDescriptor = this.randomAccessFile.getFD();
            this.outputStream = new BufferedOutputStream(new FileOutputStream(this.randomAccessFile.getFD()));
        } catch (IOException e) {
            throw new com.ss.android.socialbase.downloader.d.a_2(1039, e);
        }
    }

    /**
     * Writes the first length bytes of buffer, so length must not exceed buffer.length. Bytes may
     * stay buffered until flushed.
     */
    private void writeBytes(byte[] buffer, int length) throws IOException {
        this.outputStream.write(buffer, 0, length);
    }

    /**
     * The flush has to come first, because sync only forces bytes that have already left the
     * BufferedOutputStream and reached the descriptor.
     */
    private void flushAndSync() throws IOException {
        if (this.outputStream != null) {
            this.outputStream.flush();
        }
        if (this.fileDescriptor != null) {
            this.fileDescriptor.sync();
        }
    }

    /**
     * Needs the File constructor to have run, because outputStream is dereferenced without a null
     * check.
     */
    private void closeStreams() throws IOException {
        if (this.randomAccessFile != null) {
            this.randomAccessFile.close();
        }
        this.outputStream.close();
    }


    /**
     * The buffered stream shares this offset, and any bytes still in its buffer are written at the
     * offset in force when they are flushed. So call flushAndSync before seeking if earlier writes
     * must land at their old position.
     */
    private void seekTo(long position) throws IOException {
        this.randomAccessFile.seek(position);
    }

    /**
     * Truncates the file if length is below the current size, or extends it otherwise; the offset
     * is not moved back inside the new end.
     */
    private void setFileLength(long length) throws IOException {
        this.randomAccessFile.setLength(length);
    }

    /**
     * Returns false both when creation fails and when the directory already exists, so false alone
     * does not mean the path is missing.
     */
    private static boolean makeDirs(String path) {
        return new File(path).mkdirs();
    }

    private static void setPermissions(String path) {
        com.pgl.a.b.c.a("android.os.FileUtils", path, 493, -1, -1);
    }

    private RandomAccessFile randomAccessFile;

    private BufferedOutputStream outputStream;
    private FileDescriptor fileDescriptor;

    /**
     * Null is a no-op and an IOException from close is swallowed, which suits cleanup paths where
     * a close failure must not hide an earlier error.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
        }

    }

    private static void closeZipQuietly(ZipFile zipFile) {
        if (zipFile == null) {
            return;
        }
        try {
            zipFile.close();
        } catch (IOException e) {
        }

    }

    private Context appContext;

    private boolean pauseOnError;

    private String cookie;

    private String userAgent;

    private boolean verifySha;

    private int maxRetry;

    private int retryDelay;

    private int notificationType;

    private String targetPath;

    /**
     * Sets the defaults the getters report when no setter is called: resume and auto-retry on,
     * Wi-Fi-only off, notifications shown, maxRetry 150, and the Android package-archive MIME type
     * as content type. The application context is stored so the config does not keep a caller's
     * Activity reachable.
     */
    public RequestConfig(Context context, String path) {
        this.allowResume = true;
        this.forceDownload = false;
        this.autoRetry = true;
        this.wifiOnly = false;
        this.contentType = "application/vnd.android.package-archive";
        this.notificationType = com.ss.android.socialbase.downloader.a.g.a;
        this.maxRetry = 150;
        this.showNotification = true;
        this.appContext = context.getApplicationContext();
        this.targetPath = path;
    }

    public Context getContext() {
        return this.appContext;
    }

    public String getPath() {
        return this.targetPath;
    }

    public String getName() {
        return this.name;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public List<g> getHeaders() {
        return this.headers;
    }

    public boolean isAllowResume() {
        return this.allowResume;
    }

    public boolean isForceDownload() {
        return this.forceDownload;
    }

    public boolean isAutoRetry() {
        return this.autoRetry;
    }

    public boolean isWifiOnly() {
        return this.wifiOnly;
    }

    public ad getChunkStrategy() {
        return this.chunkStrategy;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public String getContentType() {
        return this.contentType;
    }

    public boolean isAllowRedirect() {
        return this.allowRedirect;
    }

    public q getDownloadCallback() {
        return this.downloadCallback;
    }

    public boolean isNotifyEnabled() {
        return this.notifyEnabled;
    }

    public boolean isPauseOnError() {
        return this.pauseOnError;
    }

    public String getCookie() {
        return this.cookie;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public boolean isVerifyMd5() {
        return this.verifyMd5;
    }

    public boolean isVerifySha() {
        return this.verifySha;
    }

    public boolean isSkipCheck() {
        return this.skipCheck;
    }

    public int getMaxRetry() {
        return this.maxRetry;
    }

    public int getRetryDelay() {
        return this.retryDelay;
    }

    public boolean isForceNewTask() {
        return this.forceNewTask;
    }

    public boolean isDeleteOnFail() {
        return this.deleteOnFail;
    }

    public boolean isShowNotification() {
        return this.showNotification;
    }

    public int getNotificationType() {
        return this.notificationType;
    }

    public boolean isBackgroundEnabled() {
        return this.backgroundEnabled;
    }

    public String getDescription() {
        return this.description;
    }

    public x getErrorHandler() {
        return this.errorHandler;
    }

    /**
     * Each setter stores its argument as given, with no validation or copying, and returns this so
     * options can be chained.
     */
    public RequestConfig setName(String name) {
        this.name = name;
        return this;
    }

    public RequestConfig setDescription(String description) {
        this.description = description;
        return this;
    }

    public RequestConfig setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    /**
     * The raw List is assigned to a List<g> field unchecked, so an element of another type only
     * fails later, when a reader casts it.
     */
    public RequestConfig setHeaders(List headers) {
        this.headers = headers;
        return this;
    }

    public RequestConfig setAllowResume(boolean allowResume) {
        this.allowResume = allowResume;
        return this;
    }

    public RequestConfig setForceDownload(boolean forceDownload) {
        this.forceDownload = forceDownload;
        return this;
    }

    public RequestConfig setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public RequestConfig setChunkStrategy(ad chunkStrategy) {
        this.chunkStrategy = chunkStrategy;
        return this;
    }

    public RequestConfig setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public RequestConfig setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public RequestConfig setAllowRedirect(boolean allowRedirect) {
        this.allowRedirect = allowRedirect;
        return this;
    }

    public RequestConfig setDownloadCallback(q downloadCallback) {
        this.downloadCallback = downloadCallback;
        return this;
    }

    /**
     * Has no parameter and only sets the flag to true; no setter turns it back off.
     */
    public RequestConfig setNotifyEnabled() {
        this.notifyEnabled = true;
        return this;
    }

    public RequestConfig setPauseOnError(boolean pauseOnError) {
        this.pauseOnError = pauseOnError;
        return this;
    }

    public RequestConfig setCookie(String cookie) {
        this.cookie = cookie;
        return this;
    }

    public RequestConfig setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }


    public RequestConfig setVerifyMd5(boolean verifyMd5) {
        this.verifyMd5 = verifyMd5;
        return this;
    }

    public RequestConfig setVerifySha(boolean verifySha) {
        this.verifySha = verifySha;
        return this;
    }

    public RequestConfig setSkipCheck(boolean skipCheck) {
        this.skipCheck = skipCheck;
        return this;
    }

    public RequestConfig setForceNewTask(boolean forceNewTask) {
        this.forceNewTask = forceNewTask;
        return this;
    }

    public RequestConfig setDeleteOnFail(boolean deleteOnFail) {
        this.deleteOnFail = deleteOnFail;
        return this;
    }

    public RequestConfig setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
        return this;
    }

    public RequestConfig setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
        return this;
    }

    public RequestConfig setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public RequestConfig setNotificationType(int notificationType) {
        this.notificationType = notificationType;
        return this;
    }

    public RequestConfig setBackgroundEnabled(boolean backgroundEnabled) {
        this.backgroundEnabled = backgroundEnabled;
        return this;
    }

    public RequestConfig setErrorHandler(x errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    /**
     * Uses the no-arg SystemInfo constructor, so that SystemInfo's owner stays null.
     */
    private RequestConfig() {
        this.systemInfo = new SystemInfo();
    }

    /**
     * These helpers take no input and return null, false or nothing, whatever the state.
     */
    private static void doNothing() {}

    private static Activity defaultActivity() {
        return null;
    }

    private static ad defaultChunkStrategy() {
        return null;
    }

    private static c defaultNotification() {
        return null;
    }

    private static z defaultDownloadListener() {
        return null;
    }

    private static ae defaultDeleteStrategy() {
        return null;
    }

    private static s defaultListenerHolder() {
        return null;
    }

    private static o.b defaultResponseListener() {
        return null;
    }

    private static d defaultTaskHandler() {
        return null;
    }

    private static boolean defaultFlag() {
        return false;
    }

    /**
     * Static natives overloaded by parameter list. A native library that registers them must be
     * loaded before the first call, or the JVM throws UnsatisfiedLinkError.
     */
    private static native String a(Context context, String input);

    private static native boolean a(RequestConfig config, JSONObject json);

    private static native RequestConfig b(Context context);

    private static native String b(Context context, String input);

    private static native boolean b(RequestConfig config, JSONObject json);

    private static native boolean c(Context context);

    private static native boolean c(RequestConfig config, JSONObject json);

    private static native String d(Context context);

    /**
     * Interface methods of IdSupplier and IdProvider; their results come entirely from native
     * code.
     */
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

    @Override
    public final native String h();

    /**
     * Overrides Object.toString natively, so string concatenation or logging of this object also
     * calls into the native library.
     */
    @Override
    public final native String toString();


    /**
     * romName and marketPackage are static, so the detection result is shared by every instance
     * and every thread in the process.
     */
    public static class SystemInfo {
        private static String romName = null;
        private static String romVersion = null;
        private static String marketPackage = null;
        private DeviceIdHelper deviceIdHelper;
        private com.c.a.b.a_2 httpClient;
        private RequestConfig owner;
        private SystemInfo parent;

        public SystemInfo() {
        }

        /**
         * Reaches ActivityThread.currentApplication through reflection, so it works without a
         * Context argument. Any failure, hidden API blocks included, leaves the result null.
         */
        @SuppressLint({"PrivateApi"})
        public static Application currentApplication() {
            Application application = null;
            try {
                Method m = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                application = (Application) m.invoke(null);
            } catch (Throwable ignored) {
            }
            return application;
        }

        /**
         * Returns "" instead of null when the lookup throws or yields null, and trims the path
         * otherwise; the same pattern recurs in the path getters below.
         */
        private static String getExternalStorageDir() {
            String result = null;
            try {
                result = Environment.getExternalStorageDirectory().getAbsolutePath();
            } catch (Throwable ignored) {
            }
            return result == null ? "" : result.trim();
        }

        private static String getDataDir() {
            String result = null;
            try {
                result = Environment.getDataDirectory().getPath();
            } catch (Throwable ignored) {
            }
            return result == null ? "" : result.trim();
        }

        private static String getPackageName(Context context) {
            String pn = "";
            try {
                pn = context.getPackageName();
            } catch (Throwable ignored) {
            }
            return pn == null ? "" : pn.trim();
        }

        /**
         * Returns 0 if the package lookup throws; a caller cannot tell that apart from a real
         * version code of 0.
         */
        private static int getVersionCode(Context context) {
            int result = 0;
            try {

                result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Throwable ignored) {
            }

            return result;
        }

        private static String getFilesDirPath(Context context) {
            String result = "";
            try {
                result = context.getFilesDir().getAbsolutePath();
            } catch (Throwable ignored) {
            }
            return result == null ? "" : result.trim();
        }

        private static String getApkPath(Context context) {
            String apkPath = "";

            try {
                apkPath = context.getApplicationInfo().sourceDir;
            } catch (Throwable ignored) {
            }

            return apkPath == null ? "" : apkPath.trim();
        }

        /**
         * Joins diskPath, b_2.b(), b_2.c() and the current time in whole seconds with underscores,
         * passes the bytes to a_2.meta with 601, and hex-encodes the result. For example, 12345678
         * ms gives the time field 12345. If any step throws, it returns "".
         */
        private static String buildSignature(String diskPath) {
            String signature = "";
            int signetime = (int) (Calendar.getInstance().getTimeInMillis() / 1000L);
            b_2.a();
            String did = b_2.b();
            String token = b_2.c();

            String data = diskPath + "_" + did + "_" + token + "_" + signetime;
            try {
                byte[] enData = (byte[]) com.pgl.sys.ces.a_2.meta(601, null, data.getBytes());
                signature = SqlUtils.toHex(enData);
            } catch (Throwable ignored) {
            }

            return signature;
        }

        /**
         * Uses the context held by b_2.a() when it is non-null, and the ContextHolder application
         * context otherwise. Only the first signing certificate is hashed, and the SHA-1 digest is
         * returned as 40 uppercase hex characters. Any failure, such as no signatures, returns the
         * fixed fallback string, which has the same length.
         */
        private static String getSignatureSha1() {
            try {
                Context context = null;
                if (b_2.a().b_3 != null) {
                    context = b_2.a().b_3;
                } else {
                    context = ContextHolder.getContext().getApplicationContext();
                }

                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                Signature[] signature = packageInfo.signatures;
                byte[] cert = signature[0].toByteArray();
                byte[] signatureDigest = MessageDigest.getInstance("SHA1").digest(cert);
                return SqlUtils.toHex(signatureDigest).toUpperCase();
            } catch (Throwable ignored) {
                return "0000000000000000000000000000000000000000";
            }
        }

        /**
         * The three checks below compare against the cached romName, so the first isRomType call
         * decides their answers for the whole process.
         */
        private static boolean isEmui() {
            return isRomType("EMUI");
        }

        private static boolean isVivo() {
            return isRomType("VIVO");
        }

        private static boolean isOppo() {
            return isRomType("OPPO");
        }

        /**
         * Calls isRomType("") only to force detection. marketPackage can still be null afterwards,
         * because the final manufacturer branch of isRomType never sets it.
         */
        private static String getMarketPackage() {
            if (marketPackage == null) {
                isRomType("");
            }

            return marketPackage;
        }

        /**
         * On the first call, probes seven system properties and then the manufacturer and display
         * strings, in a fixed order; the first match sets romName and marketPackage for good, so
         * the order decides devices that match more than one rule. Later calls only compare
         * strings, which matters because each property probe starts a process. The match is exact
         * and case-sensitive, so type must be uppercase. If nothing matches and Build.MANUFACTURER
         * is "acme", romName becomes "ACME"; isRomType("ACME") is then true and isRomType("acme")
         * false.
         */
        private static boolean isRomType(String type) {
            if (romName != null) {
                return romName.equals(type);
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
                romName = "MIUI";
                marketPackage = "com.xiaomi.market";
                return romName.equals(type);
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
                romName = "EMUI";
                marketPackage = "com.huawei.appmarket";
                return romName.equals(type);
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
                romName = "OPPO";
                marketPackage = "com.oppo.market";
                return romName.equals(type);
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {
                romName = "VIVO";
                marketPackage = "com.bbk.appstore";
                return romName.equals(type);
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.smartisan.version"))) {
                romName = "SMARTISAN";
                marketPackage = "com.smartisanos.appstore";
                return romName.equals(type);
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.gn.sv.version"))) {
                romName = "QIONEE";
                marketPackage = "com.gionee.aora.market";
                return romName.equals(type);
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.lenovo.lvp.version"))) {
                romName = "LENOVO";
                marketPackage = "com.lenovo.leos.appstore";
                return romName.equals(type);
            } else if (getManufacturer().toUpperCase().contains("SAMSUNG")) {
                romName = "SAMSUNG";
                marketPackage = "com.sec.android.app.samsungapps";
                return romName.equals(type);
            } else if (getManufacturer().toUpperCase().contains("ZTE")) {
                romName = "ZTE";
                marketPackage = "zte.com.market";
                return romName.equals(type);
            } else if (getManufacturer().toUpperCase().contains("NUBIA")) {
                romName = "NUBIA";
                marketPackage = "cn.nubia.neostore";
                return romName.equals(type);
            } else if (Build.DISPLAY.toUpperCase().contains("MEIZU")) {
                romName = "MEIZU";
                marketPackage = "com.meizu.mstore";
                return romName.equals(type);
            } else {
                // Unlike getManufacturer, this reads Build.MANUFACTURER untrimmed and sets no
                // marketPackage.
                romName = Build.MANUFACTURER.toUpperCase();
                return romName.equals(type);
            }
        }

        /**
         * Runs the getprop shell command in a child process and returns the first line of its
         * output. It returns null if the process cannot start or prints nothing, and "" when the
         * property is unset but an empty line is printed; callers check with TextUtils.isEmpty,
         * which accepts both. The finally block destroys the process on every path.
         */
        private static String getSystemProperty(String propName) {
            String line;
            BufferedReader input = null;
            Process p = null;
            try {
                p = Runtime.getRuntime().exec("getprop " + propName);
                input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                line = input.readLine();
                input.close();
            } catch (IOException e) {
                return null;
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (p != null) {
                    p.destroy();
                }
            }

            return line;
        }

        /**
         * Maps a null manufacturer to "" so callers can call toUpperCase without a null check.
         */
        private static String getManufacturer() {
            return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim();
        }

        /**
         * Table-based hex encoder that writes two lowercase characters per byte, high nibble
         * first. The & 255 mask undoes sign extension: byte -1 becomes 255, giving table[15] and
         * table[15], that is "ff". Without the mask, bt would be negative and indexing with it
         * would throw ArrayIndexOutOfBoundsException.
         */
        public static String toHexString(byte[] b) {
            if (b == null) {
                return null;
            } else {
                char[] HEX_CHAR_TABLE = "0123456789abcdef".toCharArray();
                char[] buf = new char[b.length << 1];
                int index = 0;

                for (int i = 0; i < b.length; ++i) {
                    int bt = b[i] & 255;
                    buf[index++] = HEX_CHAR_TABLE[bt >>> 4];
                    buf[index++] = HEX_CHAR_TABLE[bt & 15];
                }

                return new String(buf);
            }
        }

        /**
         * Catching InterruptedException clears the thread's interrupt flag, and the flag is not
         * restored, so callers cannot see that an interrupt arrived during the sleep.
         */
        private static void sleepQuietly(long millis) {
            try {
                Thread.sleep(millis);
            } catch (Throwable ignored) {
            }
        }

        /**
         * Links this SystemInfo to its RequestConfig; parent, deviceIdHelper and httpClient stay
         * null here.
         */
        public SystemInfo(RequestConfig config) {
            this.owner = config;
        }

        /**
         * Native like the outer overloads, and subject to the same rule that its library must be
         * loaded before the first call.
         */
        private static native String a(Context context, String input);
    }

}
