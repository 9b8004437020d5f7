package com.bun.miitmdid.info;

/**
 * Single-method interface; RequestConfig provides h() in native code.
 */
public interface IdProvider {
    // Named to match the native method that implements it.
    String h();
}
