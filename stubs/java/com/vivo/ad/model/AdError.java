/*
 * Stand-in for the vivo ad SDK (no registry serves it, and an ad service is not rebuilt): it
 * fetches no ads and holds no ad content. It answers on the main looper, as a network answer
 * would come: an empty position id fails through the listener, any other is served.
 */
package com.vivo.ad.model;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
