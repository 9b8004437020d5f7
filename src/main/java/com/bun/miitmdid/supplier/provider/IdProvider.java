package com.bun.miitmdid.supplier.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.bun.miitmdid.identifier.SupportCallback;
import com.bun.miitmdid.supplier.IdSupplier;
import com.bytedance.embedapplog.util.i;
import com.idservice.client.ServiceClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.greenrobot.greendao.internal.SqlUtils;

/**
 * Each constructor group fills a different subset of fields: context, SQLite table, or service
 * callback and client.
 */
public class IdProvider implements IdSupplier, ServiceClient.Listener {
    private static String coreUiPackage = "android.support.coreui";
    private static String buildType = "release";
    private static boolean initialized;
    private static String cachedSign = "";
    private static String cachedId = "";
    private static int cachedVersion = -1;
    private SQLiteDatabase database;
    private Context context;
    private String tableName;
    private String[] columns;
    private String[] whereColumns;
    private String token;
    private SQLiteStatement insertStatement;
    private SQLiteStatement deleteStatement;
    private SQLiteStatement updateStatement;
    private ServiceClient helper;
    private SupportCallback callback;

    public IdProvider() {
    }

    public IdProvider(Context context) {
        this.context = context;
    }

    /**
     * Any exception, such as a missing permission, returns false, so failure and no network look
     * the same.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Null when there is no WifiManager, no connection info, or the lookup throws.
     */
    public static String getWifiBssid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String bssid = null;
        if (wifiManager == null) {
            return null;
        }
        try {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                bssid = connectionInfo.getBSSID();
            }
        } catch (Exception e) {
            return null;
        }
        return bssid;
    }

    public static String getNetworkType(Context context) {
        NetworkInfo networkInfo;
        try {
            networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (SecurityException e) {
            i.a(e);
            networkInfo = null;
        }
        if (networkInfo != null) {
            if (networkInfo.isAvailable()) {
                int type = networkInfo.getType();
                // Types other than wifi and mobile fall through to null.
                if (ConnectivityManager.TYPE_WIFI == type) {
                    return "wifi";
                }
                if (type == ConnectivityManager.TYPE_MOBILE) {
                    // Without phone-state permission the code stays unknown, which gives "mobile".
                    int networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
                    try {
                        networkType = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
                    } catch (SecurityException e) {
                        i.a(e);
                    }
                    // Cases group TelephonyManager network type codes by generation; any unlisted
                    // code, including newer ones, gives "mobile".
                    switch (networkType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_GSM:
                            return "2g";
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            return "3g";
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                        case 19:
                            return "4g";
                        default:
                            return "mobile";
                    }
                }
            }
        }
        // Null when there is no active or available network, or the type is neither wifi nor
        // mobile.
        return null;
    }

    /**
     * Two lowercase hex digits per byte, high nibble first: {0x0f, (byte) 0xa0} gives "0fa0". Null
     * in gives null out.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        int length = bytes.length;
        char[] chars = new char[(length << 1)];
        for (int index = 0; index < length; index++) {
            // Masking with 255 undoes sign extension, so byte -96 indexes as 160 (0xa0) rather
            // than a negative value.
            int value = bytes[index] & 255;
            int high = value >>> 4;
            int offset = index << 1;
            chars[offset + 0] = "0123456789abcdef".toCharArray()[high];
            chars[offset + 1] = "0123456789abcdef".toCharArray()[value & 15];
        }
        return new String(chars);
    }

    /**
     * Reading stops once a read returns fewer than 4096 bytes; an exception keeps whatever was
     * appended so far.
     */
    private static String readStream(BufferedInputStream inputStream) {
        byte[] buffer = new byte[4096];
        StringBuilder sb = new StringBuilder();
        try {
            int read;
            do {
                read = inputStream.read(buffer);
                if (read > 0) {
                    sb.append(new String(buffer, 0, read));
                }
            } while (read >= 4096);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    // Runs the command through "sh" and returns what it printed.
    private static String runShell(String command) {
        String result = null;
        Process process = null;
        BufferedOutputStream outputStream = null;
        BufferedInputStream inputStream = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            outputStream = new BufferedOutputStream(process.getOutputStream());
            inputStream = new BufferedInputStream(process.getInputStream());
            // The command goes to the shell's stdin followed by a newline (10); closing stdin lets
            // sh exit after it, so waitFor can return.
            outputStream.write(command.getBytes());
            outputStream.write(10);
            outputStream.flush();
            outputStream.close();
            process.waitFor();
            // Output is read only after the process has exited.
            result = readStream(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        // Null when starting or talking to the shell throws.
        return result;
    }

    // Copies the "cid" asset into the files directory when needed and returns the output of running it.
    public static synchronized String loadCid(Context context) {
        String result;
        try {
            String path = context.getFilesDir().getAbsolutePath() + "/cid";
            // An existing copy is kept only if running it prints something; otherwise the asset is
            // copied over it again.
            if (new File(path).exists() && (result = runShell(path)) != null && result.length() > 0) {
                return result;
            }
            InputStream asset = context.getResources().getAssets().open("cid");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (true) {
                int read = asset.read(buffer, 0, buffer.length);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            asset.close();
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.close();
            // The freshly written file needs execute permission before it can be run.
            runShell("chmod 777 " + path);
            result = runShell(path);
            if (result == null || result.length() == 0) {
                // If the fresh copy prints nothing, the byte at offset 16 is overwritten and it is
                // run once more; the changed file stays on disk for later calls.
                RandomAccessFile randomAccessFile = new RandomAccessFile(path, "rw");
                byte[] patch = {2};
                randomAccessFile.seek(16);
                randomAccessFile.write(patch);
                randomAccessFile.close();
                result = runShell(path);
            }
        } catch (Throwable e) {
            result = "0[<!>]EXCEPTION[<!>]";
        }
        // Never returns null or empty: exceptions and empty output map to fixed marker strings
        // that begin with "0".
        return (result == null || result.length() == 0) ? "0[<!>]ERROR[<!>]" : result;
    }

    private native String a(int code, String value);

    private static String getCachedKey() {
        return null;
    }

    /**
     * The three statements below are compiled lazily from these table and column names.
     */
    public IdProvider(SQLiteDatabase database, String tableName, String[] columns, String[] whereColumns) {
        this.database = database;
        this.tableName = tableName;
        this.columns = columns;
        this.whereColumns = whereColumns;
    }

    public SQLiteStatement getInsertStatement() {
        if (this.insertStatement == null) {
            StringBuilder builder = new StringBuilder("INSERT INTO ");
            builder.append('"');
            builder.append(tableName);
            builder.append('"');
            builder.append(" (");
            SqlUtils.appendColumns(builder, columns);
            builder.append(") VALUES (");
            SqlUtils.appendPlaceholders(builder, columns.length);
            String sql = builder.append(')').toString();
            // Compiles outside the lock and keeps whichever statement is stored first; a thread
            // that loses the race closes its own copy.
            SQLiteStatement statement = this.database.compileStatement(sql);
            synchronized (this) {
                if (this.insertStatement == null) {
                    this.insertStatement = statement;
                }
            }
            if (this.insertStatement != statement) {
                statement.close();
            }
        }
        return this.insertStatement;
    }

    public SQLiteStatement getDeleteStatement() {
        if (this.deleteStatement == null) {
            String quotedTable = "\"" + tableName + "\"";
            StringBuilder builder = new StringBuilder("DELETE FROM ");
            builder.append(quotedTable);
            // With no where columns the statement has no WHERE clause and deletes every row.
            if (whereColumns != null && whereColumns.length > 0) {
                builder.append(" WHERE ");
                SqlUtils.appendColumnsEqValue(builder, quotedTable, whereColumns);
            }
            String sql = builder.toString();
            SQLiteStatement statement = this.database.compileStatement(sql);
            synchronized (this) {
                if (this.deleteStatement == null) {
                    this.deleteStatement = statement;
                }
            }
            if (this.deleteStatement != statement) {
                statement.close();
            }
        }
        return this.deleteStatement;
    }

    public SQLiteStatement getUpdateStatement() {
        if (this.updateStatement == null) {
            String quotedTable = "\"" + tableName + "\"";
            StringBuilder builder = new StringBuilder("UPDATE ");
            builder.append(quotedTable);
            builder.append(" SET ");
            SqlUtils.appendColumnsEqualPlaceholders(builder, columns);
            // With no where columns every row of the table is updated.
            if (whereColumns != null && whereColumns.length > 0) {
                builder.append(" WHERE ");
                SqlUtils.appendColumnsEqValue(builder, quotedTable, whereColumns);
            }
            String sql = builder.toString();
            SQLiteStatement statement = this.database.compileStatement(sql);
            synchronized (this) {
                if (this.updateStatement == null) {
                    this.updateStatement = statement;
                }
            }
            if (this.updateStatement != statement) {
                statement.close();
            }
        }
        return this.updateStatement;
    }

    /**
     * Only this constructor sets callback and helper; the ServiceClient gets this object as its
     * listener.
     */
    public IdProvider(Context context, SupportCallback supportCallback) {
        this.callback = supportCallback;
        this.helper = new ServiceClient(context, this);
    }

    private static native String a(Context context, String name);

    @Override
    public final native void a(SupportCallback supportCallback);

    @Override
    public final native void a(ServiceClient client);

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
