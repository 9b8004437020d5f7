/*
 * Stand-in for the vivo ad SDK (no registry serves it, and an ad service is not rebuilt): it
 * fetches no ads and holds no ad content. It answers on the main looper, as a network answer
 * would come: an empty position id fails through the listener, any other is served.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * A served banner is an empty frame: a click on it is an ad click, its close button closes it. It
 * is shown again every refresh interval until destroyed.
 */
public class VivoBannerAd {
    private final Activity activity;
    private final IAdListener listener;
    private final boolean served;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean showClose;
    private int refreshSeconds;
    private FrameLayout adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        served = !params.posId.isEmpty();
        if (served) {
            handler.post(this::show);
        } else {
            handler.post(() -> listener.onAdFailed(new VivoAdError(1, "empty position id")));
        }
    }

    private void show() {
        listener.onAdReady();
        listener.onAdShow();
        if (refreshSeconds > 0) {
            handler.postDelayed(this::show, refreshSeconds * 1000L);
        }
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public void setRefresh(int refreshSeconds) {
        this.refreshSeconds = refreshSeconds;
    }

    /**
     * Null when nothing is served.
     */
    public View getAdView() {
        if (served && adView == null) {
            adView = new FrameLayout(activity);
            adView.setOnClickListener(view -> listener.onAdClick());
            if (showClose) {
                Button close = new Button(activity);
                close.setText("Close");
                close.setOnClickListener(view -> listener.onAdClosed());
                adView.addView(close);
            }
        }
        return adView;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
