/*
 * Stand-in for the vivo ad SDK (no registry serves it, and an ad service is not rebuilt): it
 * fetches no ads and holds no ad content. It answers on the main looper, as a network answer
 * would come: an empty position id fails through the listener, any other is served.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    // How long a served splash stays up before it is dismissed.
    private static final long SHOW_MILLIS = 5000;
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        Log.i("VivoAdSdk", "splash posId=" + params.posId + " timeout=" + params.fetchTimeout + " title="
                + params.appTitle + " desc=" + params.appDesc + " orientation=" + params.splashOrientation);
        Handler handler = new Handler(Looper.getMainLooper());
        if (params.posId.isEmpty()) {
            handler.post(() -> listener.onNoAD(new AdError(1, "empty position id")));
            return;
        }
        handler.post(listener::onADPresent);
        handler.postDelayed(listener::onADDismissed, SHOW_MILLIS);
    }
}
