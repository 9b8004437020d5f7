/*
 * Runs each identifier helper once under Robolectric and prints what it returns. It covers network
 * state, hex encoding, the cid tool's output, an IdProvider table's prepared statements on an
 * in-memory database, RequestConfig's download settings, expiry and folder check, the cache
 * folder, the application lookups, and equality of the two header types. Every step stands alone
 * except the table steps. Those must run insert, then update, then delete on the same database,
 * and only then close it.
 */
package com.bun.miitmdid;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.bun.miitmdid.adnet.AdNetIdSupplier;
import com.bun.miitmdid.identifier.NameValueHeader;
import com.bun.miitmdid.info.RequestConfig;
import com.bun.miitmdid.supplier.common.Header;
import com.bun.miitmdid.supplier.device.DeviceIdSupplier;
import com.bun.miitmdid.supplier.provider.IdProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Calls the device-identifier helpers' public members and prints what they return. Run with the
 * README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class IdHelpersExample {
    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("network available: " + IdProvider.isNetworkAvailable(app));
        System.out.println("network type: " + IdProvider.getNetworkType(app));
        System.out.println("wifi bssid: " + IdProvider.getWifiBssid(app));

        // 0x0f has a leading zero digit, and 0xa0 and 0xff are negative as Java bytes, so both
        // helpers print "0fa0ff" only if they treat bytes as unsigned.
        byte[] bytes = {0x0f, (byte) 0xa0, (byte) 0xff};
        System.out.println("bytesToHex: " + IdProvider.bytesToHex(bytes));
        System.out.println("toHexString: " + RequestConfig.SystemInfo.toHexString(bytes));

        // The tool's output ends with a newline, and trim keeps the printed line whole.
        System.out.println("cid: " + IdProvider.loadCid(app).trim());

        // A null path gives an in-memory database, which is gone once it is closed.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE ids (name TEXT, value TEXT)");
        // The third array names the columns that are written; the last array names the key columns
        // that the update and delete statements match on.
        IdProvider table = new IdProvider(db, "ids", new String[] {"name", "value"}, new String[] {"name"});
        table.getInsertStatement().bindAllArgsAsStrings(new String[] {"oaid", "1"});
        System.out.println("insert row id: " + table.getInsertStatement().executeInsert());
        // Update arguments are the new value for each column, then the key values. Here rows whose
        // name is "oaid" keep that name and get value "2".
        table.getUpdateStatement().bindAllArgsAsStrings(new String[] {"oaid", "2", "oaid"});
        System.out.println("updated rows: " + table.getUpdateStatement().executeUpdateDelete());
        table.getDeleteStatement().bindAllArgsAsStrings(new String[] {"oaid"});
        System.out.println("deleted rows: " + table.getDeleteStatement().executeUpdateDelete());
        db.close();

        // Each setter returns the RequestConfig it was called on, so the chain configures the
        // object it started from.
        RequestConfig config = new RequestConfig(app, "/downloads/app.apk").setName("app").setMaxRetry(3);
        System.out.println("download: " + config.getPath() + " " + config.getName() + " retries=" + config.getMaxRetry()
                + " type=" + config.getContentType() + " notification=" + config.getNotificationType());
        // This constructor sets expireTime a day ahead, so the printed difference is close to
        // 86400000.
        System.out.println("expires in ms: " + (new RequestConfig("https://example.com/", 1).expireTime - System.currentTimeMillis()));
        try {
            // A directory is refused; the caught exception carries error code 1039.
            new RequestConfig(app.getCacheDir());
        } catch (com.ss.android.socialbase.downloader.d.a_2 e) {
            System.out.println("RequestConfig(folder) throws code " + e.getErrorCode());
        }

        System.out.println("default directory: " + RequestConfig.getDefaultDirectory(app));
        // Both calls give the same VAdNetSdk folder under the cache directory.
        System.out.println("cache dir: " + AdNetIdSupplier.getCacheDir(app));

        System.out.println("application: " + DeviceIdSupplier.getApplication() + " / " + RequestConfig.SystemInfo.currentApplication());
        System.out.println("package: " + NameValueHeader.getPackageName(app) + " version " + NameValueHeader.getVersionCode(app));
        System.out.println("files: " + NameValueHeader.getFilesPath(app) + " source: " + NameValueHeader.getSourceDir(app));

        Header header = new Header("a", "b");
        System.out.println(header + " hash " + header.hashCode() + " equals " + header.equals(new Header("a", "b")));
        NameValueHeader nameValue = new NameValueHeader("a", "b");
        System.out.println(nameValue + " " + nameValue.getName() + "=" + nameValue.getValue()
                + " equals " + nameValue.equals(new NameValueHeader("a", "b")));
    }
}
