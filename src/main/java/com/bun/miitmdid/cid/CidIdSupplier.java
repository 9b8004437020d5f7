/*
 * Implements IdSupplier with native interface methods, backed by Java helpers that get an
 * identifier string by running an executable named cid through a shell. loadCid runs the copy in
 * the app files directory, or copies the bundled asset there, makes it executable and runs it,
 * retrying once after changing one byte. runShell feeds a command to sh and readStream collects
 * its output. One constructor holds a Context, another a value with a version and an expiry 24
 * hours ahead.
 */
package com.bun.miitmdid.cid;

import android.content.Context;

import com.bun.miitmdid.identifier.SupportCallback;
import com.bun.miitmdid.supplier.IdSupplier;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public final class CidIdSupplier implements IdSupplier {
	private static native boolean h();

	private static native String b(Context context);

	private static native String c(Context context);

	private static native String d(Context context);

	public static native void a(Context context);

	private String cid;
	private int cacheVersion;
	private long expireTime;

	public CidIdSupplier() {
	}

	/**
	 * expireTime is now plus 3600000L * 24 = 86,400,000 ms, computed in long because of the L
	 * suffix.
	 */
	public CidIdSupplier(String aid, int version) {
		cid = aid;
		cacheVersion = version;
		expireTime = System.currentTimeMillis() + 3600000L * 24;
	}

	private Context context;

	public CidIdSupplier(Context ctx) {
		context = ctx;
	}

	/**
	 * Synchronized on the class so two callers never write or run the files-directory copy at the
	 * same time. Never returns null: any failure becomes one of two fixed marker strings.
	 */
	private static synchronized String loadCid(Context context) {
		String result = null;
		try {
			String binPath = context.getFilesDir().getAbsolutePath() + "/cid";
			// An existing copy is run first; only non-empty output is returned, otherwise the
			// asset is copied again over that file.
			if (new File(binPath).exists()) {
				result = runShell(binPath);
				if (result != null && result.length() > 0) {
					return result;
				}
			}

			// Reads the whole asset in 4096-byte chunks into memory, then writes it to binPath,
			// replacing any existing file.
			InputStream is = context.getResources().getAssets().open("cid");
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int len;
			while ((len = is.read(buf, 0, buf.length)) != -1) {
				baos.write(buf, 0, len);
			}
			is.close();
			FileOutputStream fos = new FileOutputStream(binPath);
			fos.write(baos.toByteArray());
			fos.close();
			// chmod 700 gives the app's own user read, write and execute rights, which running the
			// file by its path on the next line needs.
			runShell("chmod 700 " + binPath);
			result = runShell(binPath);
			if (result == null || result.length() == 0) {
				// No output: write 0x02 at offset 16 of the binary and run it again
				RandomAccessFile raf = new RandomAccessFile(binPath, "rw");
				byte[] patch = {0x02};
				raf.seek(16);
				raf.write(patch);
				raf.close();
				result = runShell(binPath);
			}
		} catch (Throwable t) {
			// Any Throwable, such as a missing asset or a failed write, sets the exception marker
			// and skips the retry.
			result = "0[<!>]EXCEPTION[<!>]";
		}
		// Null from runShell or empty output after the retry both end as the error marker.
		if (result == null || result.length() == 0) {
			result = "0[<!>]ERROR[<!>]";
		}
		return result;
	}

	/**
	 * Starts sh, writes cmd and a newline to its stdin, then closes stdin so the shell exits after
	 * that one command. It waits for the exit before reading stdout, leaves stderr unread, and
	 * returns null if any step throws.
	 */
	private static String runShell(String cmd) {
		String result = null;
		Process process = null;
		BufferedOutputStream os = null;
		BufferedInputStream is = null;
		try {
			process = Runtime.getRuntime().exec("sh");
			os = new BufferedOutputStream(process.getOutputStream());
			is = new BufferedInputStream(process.getInputStream());
			os.write(cmd.getBytes());
			os.write('\n');
			os.flush();
			os.close();
			process.waitFor();
			result = readStream(is);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (process != null) {
				process.destroy();
			}
		}
		return result;
	}

	/**
	 * Appends each read as a String in the default charset and stops at the first read shorter
	 * than the 4096-byte buffer, including -1 at end of stream. Example: 5000 waiting bytes are
	 * read as 4096 then 904, and the loop ends after the second read.
	 */
	private static String readStream(BufferedInputStream is) {
		byte[] buf = new byte[4096];
		StringBuilder output = new StringBuilder();
		try {
			int len;
			while (true) {
				len = is.read(buf);
				if (len > 0) {
					output.append(new String(buf, 0, len));
				}
				if (len < buf.length) {
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return output.toString();
	}

	/**
	 * Interface methods are declared native and bound to native code at runtime.
	 */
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
	public final native boolean g();

	@Override
	public final native void f();

	@Override
	public final native void a(SupportCallback callback);

	@Override
	public final native String toString();
}
