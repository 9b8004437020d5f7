// Stand-in for an outside downloader library: its notification types.
package com.ss.android.socialbase.downloader.a;

public final class g {
    // The default notification type of a download.
    public static final int a = 1;

    private g() {
    }
}
