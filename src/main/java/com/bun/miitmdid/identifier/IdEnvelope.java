/*
 * Builds a device-bound envelope around an entity byte array and serializes it. The constructor
 * stores the entity after passing it through j.a, records its length and a seconds timestamp, and
 * takes a key made from two device strings. prepare must run next: it derives sign, optionally
 * encrypts the payload, and fills encrypted and digest. buildEnvelope then copies those fields
 * into a com.i.b.f.c message and serializes it with av. Separately, static helpers detect the
 * vendor ROM from system properties and cache the result.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.i.b.d.av;
import com.i.b.f.j;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;

public class IdEnvelope {
    private int reserved = 0;
    private byte[] seed = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Filled by prepare from seed and the current time. It is kept if already set.
     */
    private byte[] sign = null;
    private byte[] payload = null;
    private int type = 0;
    private int timestamp = 0;
    private byte[] encrypted = null;
    /**
     * Length of the entity before j.a transforms it, so the envelope records the original size.
     */
    private int payloadLength = 0;
    /**
     * Bytes of the iccidAndImei string followed by the MAC string, set by the constructor.
     */
    private byte[] key = null;
    private byte[] digest = null;
    private String appKey = null;
    private int version = 1;
    private String label = "";
    /**
     * Null until matchesRom first runs. After that it is the cached detection result.
     */
    private static String romName;
    private static String romVersion;
    private static String marketPackage;
    /**
     * When true, prepare encrypts the payload with 16 bytes of sign, and buildEnvelope writes 1
     * instead of 0 into message field j.
     */
    private boolean stateless = false;
    private static Context appContext;

    private static native void a(Context context);

    private static native Context a();

    private static native Context b();

    private static native Context c();

    /**
     * Runs the getprop shell command and returns its first output line. It returns null on an I/O
     * error. Callers treat a null or empty line as an absent property through TextUtils.isEmpty.
     */
    private static String readSystemProperty(String propName) {
        BufferedReader reader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop " + propName);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();
            reader.close();
            return line;
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                // Destroying the process releases it even when its output was not fully read.
                process.destroy();
            }
        }
    }

    private static boolean isEmui() {
        return matchesRom("EMUI");
    }

    private static boolean isVivo() {
        return matchesRom("VIVO");
    }

    private static boolean isOppo() {
        return matchesRom("OPPO");
    }

    /**
     * Never returns null, so callers can call toUpperCase on the result directly.
     */
    private static String getManufacturer() {
        if (Build.MANUFACTURER == null) {
            return "";
        }
        return Build.MANUFACTURER.trim();
    }

    /**
     * Calls matchesRom with an empty type only to fill the cache. It can still return null when
     * detection takes the final fallback branch, which sets only romName.
     */
    private static String getMarketPackage() {
        if (marketPackage == null) {
            matchesRom("");
        }
        return marketPackage;
    }

    // Detects the ROM once and caches its name and market package.
    private static boolean matchesRom(String type) {
        // Every call after the first only compares against the cached name, so the property reads
        // happen once per process in normal use.
        if (romName != null) {
            return romName.equals(type);
        }
        if (!TextUtils.isEmpty(readSystemProperty(""))) {
            romName = "";
            marketPackage = "";
        } else if (!TextUtils.isEmpty(readSystemProperty("ro.build.version.emui"))) {
            romName = "EMUI";
            marketPackage = "";
        } else if (!TextUtils.isEmpty(readSystemProperty("ro.build.version.opporom"))) {
            romName = "OPPO";
            marketPackage = "com.oppo.market";
        } else if (!TextUtils.isEmpty(readSystemProperty("ro.vivo.os.version"))) {
            romName = "VIVO";
            marketPackage = "";
        } else if (!TextUtils.isEmpty(readSystemProperty("ro.smartisan.version"))) {
            romName = "SMARTISAN";
            marketPackage = "com.smartisanos.appstore";
        } else if (!TextUtils.isEmpty(readSystemProperty(""))) {
            romName = "QIONEE";
            marketPackage = "com.gionee.aora.market";
        } else if (!TextUtils.isEmpty(readSystemProperty("ro.lenovo.lvp.version"))) {
            romName = "LENOVO";
            marketPackage = "com.lenovo.leos.appstore";
        } else if (getManufacturer().toUpperCase().contains("SAMSUNG")) {
            romName = "SAMSUNG";
            marketPackage = "com.sec.android.app.samsungapps";
        } else if (getManufacturer().toUpperCase().contains("")) {
            romName = "";
            marketPackage = "";
        } else if (getManufacturer().toUpperCase().contains("NUBIA")) {
            romName = "NUBIA";
            marketPackage = "cn.nubia.neostore";
        } else if (Build.DISPLAY.toUpperCase().contains("")) {
            romName = "";
            marketPackage = "";
        } else {
            // This fallback leaves marketPackage as it was.
            romName = Build.MANUFACTURER.toUpperCase();
        }
        return romName.equals(type);
    }

    public IdEnvelope() {
    }

    /**
     * A null or empty entity throws a plain Exception, which both build helpers catch and report.
     */
    private IdEnvelope(byte[] entity, String appKey, byte[] secretKey) throws Exception {
        if (entity == null || entity.length == 0) {
            throw new Exception("entity is null or empty");
        }
        this.appKey = appKey;
        payloadLength = entity.length;
        payload = j.a(entity);
        // Seconds since the epoch, truncated to int. This value is also the XOR mask for encrypted
        // in prepare.
        timestamp = (int) (System.currentTimeMillis() / 1000);
        key = secretKey;
    }

    private void enableStateless() {
        stateless = true;
    }

    /**
     * Same as buildStateless, except that it sets stateless before prepare, so the payload gets
     * the extra encryption step. On any exception it reports the error and returns null.
     */
    private static IdEnvelope buildStateful(Context context, String appKey, byte[] content) {
        try {
            String mac = com.i.b.g.a.b.m(context);
            String iccidAndImei = com.i.b.g.a.b.e(context);
            // The key is iccidAndImei followed by mac, encoded in the platform default charset.
            IdEnvelope envelope = new IdEnvelope(content, appKey, (iccidAndImei + mac).getBytes());
            envelope.stateless = true;
            envelope.prepare();
            return envelope;
        } catch (Exception e) {
            com.i.b.c.a.a_2.a(context, e);
            return null;
        }
    }

    private static IdEnvelope buildStateless(Context context, String appKey, byte[] content) {
        try {
            String mac = com.i.b.g.a.b.m(context);
            String iccidAndImei = com.i.b.g.a.b.e(context);
            // Logs only whether content is null, not the content itself.
            com.i.b.g.a.f.a("walle", "[stateless] build envelope, raw is  " + (content == null) + "m app key is " + appKey + "device id is " + iccidAndImei + ", mac is " + mac);
            IdEnvelope envelope = new IdEnvelope(content, appKey, (iccidAndImei + mac).getBytes());
            envelope.prepare();
            return envelope;
        } catch (Exception e) {
            com.i.b.g.a.f.a("walle", "[stateless] build envelope, e is " + e.getMessage());
            com.i.b.c.a.a_2.a(context, e);
            return null;
        }
    }

    /**
     * Must run before buildEnvelope, which reads sign, encrypted and digest. If the copy or j.a
     * throws, the payload stays as it was and the remaining steps still run.
     */
    private void prepare() {
        if (sign == null) {
            sign = scramble(seed, (int) (System.currentTimeMillis() / 1000));
        }
        if (stateless) {
            byte[] temp = new byte[16];
            try {
                // Bytes 1 to 16 of sign become the key. A sign shorter than 17 bytes makes
                // arraycopy throw, and that exception is caught below.
                System.arraycopy(sign, 1, temp, 0, 16);
                payload = j.a(payload, temp);
            } catch (Exception e) {
                // payload stays unencrypted
            }
        }
        // Unlike sign, which uses the time at prepare, this mixes sign with the timestamp taken in
        // the constructor.
        encrypted = scramble(sign, timestamp);
        digest = buildDigest();
    }

    /**
     * Interleaves j.b(payload) and j.b(key) bytes, with payload bytes at even indexes and key
     * bytes at odd ones. It then overwrites the first two and last two bytes with the matching
     * bytes of source, and XORs every byte with the little-endian bytes of time. Example: 2-byte
     * results p0 p1 and k0 k1 give p0 k0 p1 k1, and then source replaces all four. The payload
     * result must be at least as long as the key result, and source must have at least 2 bytes.
     */
    private byte[] scramble(byte[] source, int time) {
        byte[] keydata = j.b(key);
        byte[] payloadData = j.b(payload);
        byte[] target = new byte[keydata.length << 1];
        for (int i = 0; i < keydata.length; i++) {
            target[i << 1] = payloadData[i];
            target[(i << 1) + 1] = keydata[i];
        }
        for (int i = 0; i < 2; i++) {
            target[i] = source[i];
            target[target.length - i - 1] = source[source.length - i - 1];
        }
        // Each cast keeps the low 8 bits, so the unsigned last shift gives the same byte as a
        // signed one.
        byte[] flags = {(byte) time, (byte) (time >> 8), (byte) (time >> 16), (byte) (time >>> 24)};
        for (int i = 0; i < target.length; i++) {
            target[i] = (byte) (target[i] ^ flags[i % 4]);
        }
        return target;
    }

    /**
     * Same computation as the first step of prepare, but the result is not stored.
     */
    private byte[] newSeed() {
        return scramble(seed, (int) (System.currentTimeMillis() / 1000));
    }

    /**
     * Joins j.c(sign), a literal "0", the timestamp and payloadLength as decimal text, and
     * j.c(encrypted), then passes the string's bytes through j.b. For example, timestamp 100 and
     * length 5 add "01005" with no separators.
     */
    private byte[] buildDigest() {
        String result = j.c(sign) + "0" + timestamp + payloadLength + j.c(encrypted);
        return j.b(result.getBytes());
    }

    /**
     * Each a, b, c or d(true) call comes right after a numeric field assignment. Returns null if
     * av throws during serialization.
     */
    private byte[] buildEnvelope() {
        com.i.b.f.c message = new com.i.b.f.c();
        message.a = label;
        message.b = appKey;
        message.c_3 = j.c(sign);
        message.d = type;
        message.a(true);
        message.e_3 = timestamp;
        message.b(true);
        message.f = payloadLength;
        message.c(true);
        // A null payload stays null instead of being wrapped.
        message.g = (payload == null ? null : ByteBuffer.wrap(payload));
        message.j = (stateless ? 1 : 0);
        message.d(true);
        message.h = j.c(encrypted);
        message.i = j.c(digest);
        try {
            return new av().a(message);
        } catch (Exception e) {
            return null;
        }
    }
}
