/*
 * Checks the identifier helpers through Robolectric's shadows. It covers network type and
 * availability from ConnectivityManager and TelephonyManager, and the BSSID from WifiManager. It
 * also covers hex encoding, running the cid tool from the files directory, and IdProvider's
 * prepared statements on an in-memory table. The rest checks RequestConfig's defaults, expiry and
 * file handling, the cache folder, the application lookups, and header equality. Each test sets
 * the shadow state it needs, then reads the helper's answer back.
 */
package com.bun.miitmdid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;

/**
 * The device-identifier helpers, called as a library's caller calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class IdHelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Makes a connected network of the given type active, sets the telephony network type, then
     * asks IdProvider. mobileType only matters when type is TYPE_MOBILE.
     */
    private String networkType(int type, int mobileType) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkType(mobileType);
        return IdProvider.getNetworkType(app);
    }

    @Test
    public void networkTypeNamesWifiAndEachMobileGeneration() {
        // EDGE gives "2g", HSPAP "3g" and LTE "4g". NR is none of the three and reads as "mobile".
        // Ethernet is neither wifi nor mobile, so its result is null.
        assertEquals("wifi", networkType(ConnectivityManager.TYPE_WIFI, 0));
        assertEquals("2g", networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE));
        assertEquals("3g", networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPAP));
        assertEquals("4g", networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
        assertEquals("mobile", networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR));
        assertNull(networkType(ConnectivityManager.TYPE_ETHERNET, 0));
        // The ethernet network set last is still connected, so the network counts as available
        // even though its type has no name.
        assertTrue(IdProvider.isNetworkAvailable(app));

        // Without READ_PHONE_STATE the generation is not used, so even LTE comes back as plain
        // "mobile".
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        assertEquals("mobile", networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
    }

    @Test
    public void noNetworkGivesNullAndFalse() {
        // No active network gives a null type and false availability rather than an exception.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(IdProvider.getNetworkType(app));
        assertFalse(IdProvider.isNetworkAvailable(app));
    }

    @Test
    public void wifiBssidIsTheConnectedOne() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        assertEquals("02:00:00:00:00:01", IdProvider.getWifiBssid(app));
    }

    @Test
    public void hexIsTwoLowercaseDigitsPerUnsignedByte() {
        // 0x80 and above are negative as Java bytes. "80", "a0" and "ff" show they are encoded
        // unsigned, two lowercase digits each, and 0x00 keeps its leading zero.
        byte[] bytes = {0x00, 0x0f, 0x7f, (byte) 0x80, (byte) 0xa0, (byte) 0xff};
        assertEquals("000f7f80a0ff", IdProvider.bytesToHex(bytes));
        assertEquals("000f7f80a0ff", RequestConfig.SystemInfo.toHexString(bytes));
        // Both helpers return null for a null array, not "".
        assertNull(IdProvider.bytesToHex(null));
        assertNull(RequestConfig.SystemInfo.toHexString(null));
    }

    @Test
    public void loadCidCopiesTheToolFromTheAssetsAndRunsIt() {
        String cid = IdProvider.loadCid(app);
        // The cid is 32 hex digits, or 36 with dashes, followed by the tool's newline. The copied
        // tool is left executable in the files directory.
        assertTrue(cid, cid.matches("[0-9a-f-]{32,36}\n"));
        assertTrue(new File(app.getFilesDir(), "cid").canExecute());
    }

    @Test
    public void loadCidRunsACopyThatPrintsAsItIs() throws Exception {
        // A cid file already in the files directory is run as it is, so this script's echo output
        // is the result, newline included.
        File tool = new File(app.getFilesDir(), "cid");
        try (FileWriter out = new FileWriter(tool)) {
            out.write("echo earlier-copy\n");
        }
        assertTrue(tool.setExecutable(true));
        assertEquals("earlier-copy\n", IdProvider.loadCid(app));
    }

    @Test
    public void loadCidWithoutTheAssetGivesTheExceptionMarker() {
        // getResources() returns the system Resources, which hold none of the app's assets, so
        // loadCid finds no tool and returns its exception marker.
        Context withoutAsset = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return Resources.getSystem();
            }
        };
        assertEquals("0[<!>]EXCEPTION[<!>]", IdProvider.loadCid(withoutAsset));
    }

    /**
     * Counts the rows of ids that match the where clause, or all rows when it is null.
     */
    private static long count(SQLiteDatabase db, String where) {
        return DatabaseUtils.queryNumEntries(db, "ids", where);
    }

    @Test
    public void tableStatementsInsertUpdateAndDeleteRows() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE ids (name TEXT, value TEXT)");
        IdProvider table = new IdProvider(db, "ids", new String[] {"name", "value"}, new String[] {"name"});
        for (String name : new String[] {"oaid", "vaid"}) {
            table.getInsertStatement().bindAllArgsAsStrings(new String[] {name, "1"});
            table.getInsertStatement().executeInsert();
        }
        assertEquals(2, count(db, null));

        // Arguments are the new values in column order, then the key, so rows named "oaid" get
        // value "2".
        table.getUpdateStatement().bindAllArgsAsStrings(new String[] {"oaid", "2", "oaid"});
        assertEquals(1, table.getUpdateStatement().executeUpdateDelete());
        assertEquals(1, count(db, "name = 'oaid' AND value = '2'"));

        table.getDeleteStatement().bindAllArgsAsStrings(new String[] {"vaid"});
        assertEquals(1, table.getDeleteStatement().executeUpdateDelete());
        assertEquals(0, count(db, "name = 'vaid'"));

        // With no key columns, update and delete have no condition and touch every row. The
        // remaining oaid row plus the new one makes 2.
        IdProvider everyRow = new IdProvider(db, "ids", new String[] {"value"}, null);
        everyRow.getInsertStatement().bindAllArgsAsStrings(new String[] {"3"});
        everyRow.getInsertStatement().executeInsert();
        everyRow.getUpdateStatement().bindAllArgsAsStrings(new String[] {"4"});
        assertEquals(2, everyRow.getUpdateStatement().executeUpdateDelete());
        assertEquals(2, everyRow.getDeleteStatement().executeUpdateDelete());
        assertEquals(0, count(db, null));
        db.close();
    }

    @Test
    public void downloadSettingsHaveDefaultsAndChainedSetters() {
        RequestConfig config = new RequestConfig(app, "/sdcard/app.apk");
        assertSame(app, config.getContext());
        assertEquals("/sdcard/app.apk", config.getPath());
        assertTrue(config.isAllowResume() && config.isAutoRetry() && config.isShowNotification());
        assertFalse(config.isWifiOnly() || config.isForceDownload());
        // Left unset, the retry limit is 150 and the content type is the APK type.
        assertEquals(150, config.getMaxRetry());
        assertEquals("application/vnd.android.package-archive", config.getContentType());
        assertEquals(com.ss.android.socialbase.downloader.a.g.a, config.getNotificationType());

        RequestConfig chained = config.setName("app").setWifiOnly(true).setMaxRetry(3).setHeaders(Collections.emptyList())
                .setNotifyEnabled().setContentType("text/plain");
        assertSame(config, chained);
        assertEquals("app", config.getName());
        assertTrue(config.isWifiOnly() && config.isNotifyEnabled());
        assertEquals(3, config.getMaxRetry());
        assertEquals("text/plain", config.getContentType());
        assertEquals(Collections.emptyList(), config.getHeaders());
    }

    @Test
    public void cachedRequestExpiresADayLater() {
        long before = System.currentTimeMillis();
        RequestConfig cached = new RequestConfig("https://example.com/", 2);
        // 86400000 ms is 24 × 60 × 60 × 1000, one day. The bounds allow for the time that passes
        // between the two clock reads.
        assertTrue(cached.expireTime >= before + 86400000L && cached.expireTime <= System.currentTimeMillis() + 86400000L);
        assertEquals(2, cached.retryCount);
    }

    @Test
    public void requestConfigOnAFolderThrowsCode1039() throws Exception {
        // A path to a missing file is accepted and the file is created; a directory is refused
        // with code 1039.
        new RequestConfig(new File(app.getCacheDir(), "download.tmp"));
        assertTrue(new File(app.getCacheDir(), "download.tmp").exists());
        try {
            new RequestConfig(app.getCacheDir());
            fail();
        } catch (com.ss.android.socialbase.downloader.d.a_2 e) {
            assertEquals(1039, e.getErrorCode());
        }
    }

    @Test
    public void cacheFolderIsVAdNetSdkUnderTheCache() {
        File expected = new File(app.getCacheDir(), "VAdNetSdk");
        assertEquals(expected.getAbsolutePath(), RequestConfig.getDefaultDirectory(app));
        assertEquals(expected.getAbsolutePath(), AdNetIdSupplier.getCacheDir(app));
        assertTrue(expected.isDirectory());
    }

    @Test
    public void appLookupsFindTheRunningApplication() {
        assertSame(app, DeviceIdSupplier.getApplication());
        assertSame(app, RequestConfig.SystemInfo.currentApplication());
        assertSame(app, NameValueHeader.getCurrentApplication());
        assertEquals("com.pritatec.sdk.vivo.ad", NameValueHeader.getPackageName(app));
        assertEquals(app.getFilesDir().getAbsolutePath(), NameValueHeader.getFilesPath(app));
        assertEquals(app.getApplicationInfo().sourceDir, NameValueHeader.getSourceDir(app));
        // The package under Robolectric has version code 0, and a null Context gives "" for the
        // package name.
        assertEquals(0, NameValueHeader.getVersionCode(app));
        assertEquals("", NameValueHeader.getPackageName(null));
    }

    @Test
    public void headersAreEqualByNameAndValue() {
        // Headers are equal when name and value match. Two no-argument headers are equal, and the
        // Context constructor hashes like the no-argument one.
        assertEquals(new Header("a", "b"), new Header("a", "b"));
        assertNotEquals(new Header("a", "b"), new Header("a", "c"));
        assertEquals(new Header(), new Header());
        assertEquals(new Header().hashCode(), new Header(app).hashCode());
        // 3105 is 31 × 97 + 98, where 97 and 98 are the String hash codes of "a" and "b".
        assertEquals(3105, new Header("a", "b").hashCode());
        assertEquals("Header[name=a,value=b]", new Header("a", "b").toString());

        // NameValueHeader has the same equality, hash and "Header[...]" text, and its no-argument
        // form hashes like a null name and value.
        assertEquals(new NameValueHeader("a", "b"), new NameValueHeader("a", "b"));
        assertNotEquals(new NameValueHeader("a", "b"), new NameValueHeader("x", "b"));
        assertEquals(3105, new NameValueHeader("a", "b").hashCode());
        assertEquals(new NameValueHeader().hashCode(), new NameValueHeader(null, null).hashCode());
        assertEquals("Header[name=a,value=b]", new NameValueHeader("a", "b").toString());
    }
}
