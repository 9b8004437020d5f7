/*
 * Passes the vivo interstitial SDK's events to the callback from loadInterstitial as AdStatus
 * values, and shows the ad as soon as it reports ready. loadInterstitial builds the ad with this
 * listener and stores it in the ad field before calling load. If the field is still null when
 * ready fires, only loaded is reported.
 */
package com.pritatec.sdk.vivo;

import com.pritatec.common.util.Callback;
import com.pritatec.sdk.AdStatus;
import com.pritatec.sdk.Logger;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

final class InterstitialAdListener implements IAdListener {
    private VivoAdChannel host;
    private Callback callback;
    // The ad this listener was made for; loadInterstitial sets it.
    VivoInterstitialAd ad;
    InterstitialAdListener(VivoAdChannel host, Callback callback) {
        this.host = host;
        this.callback = callback;
    }
	@Override
    public final void onAdShow() {
        Logger.info("insert-onAdShow");
        // A show reports open before complete, the reverse of the banner listener's order.
        callback.call(AdStatus.open);
        callback.call(AdStatus.complete);
    }
	@Override
    public final void onAdFailed(VivoAdError error) {
        Logger.warn("insert-onAdFailed:"+error);
        callback.call(AdStatus.error);
    }
	@Override
    public final void onAdReady() {
        Logger.info("insert-onAdReady");
        callback.call(AdStatus.loaded);
        // Shows this listener's own ad, even if loadInterstitial ran again in between.
        if (ad != null) {
			ad.showAd();
		}
    }
	@Override
    public final void onAdClick() {
        Logger.error("insert-onAdClick");
        callback.call(AdStatus.click);
    }
	@Override
    public final void onAdClosed() {
        Logger.info("insert-onAdClosed");
        callback.call(AdStatus.close);
    }
}
