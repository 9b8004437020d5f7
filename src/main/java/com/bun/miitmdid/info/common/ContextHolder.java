/*
 * Hands out the running Application by asking SystemInfo on every call; it stores no Context and
 * cannot be instantiated.
 */
package com.bun.miitmdid.info.common;

import android.content.Context;

import com.bun.miitmdid.info.RequestConfig;

/**
 * The running Application, as SystemInfo looks it up.
 */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context getContext() {
        return RequestConfig.SystemInfo.currentApplication();
    }
}
