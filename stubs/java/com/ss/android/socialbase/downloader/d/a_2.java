// Stand-in for an outside downloader library: its exception, carrying an error code.
package com.ss.android.socialbase.downloader.d;

public class a_2 extends Exception {
    private final int errorCode;

    public a_2(int errorCode, Throwable cause) {
        super("download error " + errorCode, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
