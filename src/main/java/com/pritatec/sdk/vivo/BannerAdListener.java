/*
 * Turns the vivo banner SDK's events into AdStatus values sent to the callback that loadBanner
 * supplied. loadBanner creates a one-element Boolean array for each load and shares it with this
 * listener. The first show sets it and reports complete, then open. After that, later show and
 * ready events only log, so refreshes of the same banner do not repeat loaded, complete or open.
 */
package com.pritatec.sdk.vivo;

import com.pritatec.common.util.Callback;
import com.pritatec.sdk.AdStatus;
import com.pritatec.sdk.Logger;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

final class BannerAdListener implements IAdListener {
    private VivoAdChannel host;
    /**
     * Slot 0 starts false and turns true on the first onAdShow. Nothing here resets it, so it
     * stays set for the rest of this banner's life.
     */
    private Boolean[] shownFlags;
    private Callback callback;
    BannerAdListener(VivoAdChannel host, Boolean[] shownFlags, Callback callback) {
        this.host = host;
        this.shownFlags = shownFlags;
        this.callback = callback;
    }
	@Override
    public final void onAdShow() {
        if (!shownFlags[0]) {
            shownFlags[0] = true;
            Logger.info("banner-onAdShow");
            callback.call(AdStatus.complete);
            callback.call(AdStatus.open);
        } else {
            Logger.info("banner-onAdShow!!");
        }
    }
	@Override
    public final void onAdFailed(VivoAdError error) {
        Logger.warn("banner-onAdFailed:"+error);
        callback.call(AdStatus.error);
    }
	@Override
    public final void onAdReady() {
        if (!shownFlags[0]) {
            callback.call(AdStatus.loaded);
            Logger.info("banner-onAdReady");
        } else {
            Logger.info("banner-onAdReady!!");
        }
    }
	@Override
    public final void onAdClick() {
        Logger.error("banner-onAdClick");
        callback.call(AdStatus.click);
    }
	@Override
    public final void onAdClosed() {
        Logger.info("banner-onAdClosed");
        callback.call(AdStatus.close);
    }
}
