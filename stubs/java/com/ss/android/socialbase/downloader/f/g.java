// Stand-in for an outside library the device-identifier helpers name only as a type.
package com.ss.android.socialbase.downloader.f;

public interface g {
}
