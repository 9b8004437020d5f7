/*
 * Stand-in for the vivo ad SDK (no registry serves it, and an ad service is not rebuilt): it
 * fetches no ads and holds no ad content. It answers on the main looper, as a network answer
 * would come: an empty position id fails through the listener, any other is served.
 */
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves the responses handed over with setResponses, an empty list until then.
 */
public class VivoNativeAd {
    private static List<NativeResponse> responses = new ArrayList<>();
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public static void setResponses(List<NativeResponse> served) {
        responses = new ArrayList<>(served);
    }

    public void loadAd() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (params.posId.isEmpty()) {
            handler.post(() -> listener.onNoAD(new AdError(1, "empty position id")));
        } else {
            List<NativeResponse> ads = new ArrayList<>(responses);
            handler.post(() -> listener.onADLoaded(ads));
        }
    }
}
