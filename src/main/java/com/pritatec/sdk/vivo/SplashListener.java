/*
 * Maps the vivo splash SDK's events onto the callback passed to loadSplash. A splash that appears
 * reports loaded, open and complete at once, in that order. Dismissal reports close and a click
 * reports click. A failure logs the SDK's error code and message, then reports error.
 */
package com.pritatec.sdk.vivo;

import com.pritatec.common.util.Callback;
import com.pritatec.sdk.AdStatus;
import com.pritatec.sdk.Logger;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

final class SplashListener implements SplashAdListener {
    private VivoAdChannel host;
    private Callback callback;
    SplashListener(VivoAdChannel host, Callback callback) {
        this.host = host;
        this.callback = callback;
    }
    @Override
    public final void onADDismissed() {
        Logger.info("splash-onADDismissed");
        callback.call(AdStatus.close);
    }
    @Override
    public final void onNoAD(AdError error) {
        Logger.warn(String.format("splash-onNoAD-code:%d,msg:%s", error.getErrorCode(), error.getErrorMsg()));
        callback.call(AdStatus.error);
    }
    @Override
    public final void onADPresent() {
        Logger.info("splash-onADPresent");
        callback.call(AdStatus.loaded);
        callback.call(AdStatus.open);
        callback.call(AdStatus.complete);
    }
    @Override
    public final void onADClicked() {
        Logger.info("splash-onADClicked");
        callback.call(AdStatus.click);
    }
}
