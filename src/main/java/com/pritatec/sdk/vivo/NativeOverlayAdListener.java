/*
 * Answers one native-ad request for an overlay. When ads arrive it checks that the request was not
 * cancelled, takes the first ad, and inflates the requested layout, or the default banner layout,
 * into the given container. It then fills that view through a ViewHolder rooted at it, wires close
 * and click, and reports exposure to the SDK. The callback gets loaded, then either error, or
 * complete and open, followed by click and close as the user acts.
 */
package com.pritatec.sdk.vivo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritatec.common.util.Callback;
import com.pritatec.sdk.AdStatus;
import com.pritatec.sdk.Logger;
import com.pritatec.sdk.base.AdRequest;
import com.pritatec.sdk.vivo.ad.R;
import com.ui.ViewHolder;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeResponse;

import java.util.List;

/**
 * Renders the first native ad over the whole window, as NativeBannerAdListener renders into the
 * banner container. The overlay is recorded in the host's commentView, so the next overlay,
 * interstitial or comment removes it.
 */
final class NativeOverlayAdListener extends VivoAdChannel.NativeAdHandler {
    private final VivoAdChannel host;
    private final Callback callback;
    private final AdRequest request;
    private final ViewGroup container;
    NativeOverlayAdListener(VivoAdChannel host, Callback callback, AdRequest request, final ViewGroup container, ViewHolder viewHolder) {
        // NativeAdHandler is an inner class of VivoAdChannel, so its constructor needs an
        // enclosing instance, which host.super() supplies.
        host.super();
        this.host = host;
        this.callback = callback;
        this.request = request;
        this.container = container;
    }
    @Override
    public final void onADLoaded(List<NativeResponse> ads) {
        // cancelled comes from NativeAdHandler; once it is set, a late answer reports nothing and
        // adds no view.
        if (cancelled) {
            return;
        }
        // Loaded is sent before the list is checked, so an empty answer reports loaded and then
        // error.
        callback.call(AdStatus.loaded);
        if (ads.size() <= 0) {
            Logger.warn("gg-overlay-error:no ad");
            callback.call(AdStatus.error);
            return;
        }
        final NativeResponse response = ads.get(0);
        Logger.info("n_overlay-onADLoaded:" + response);
        // Only type 2 is rendered, as in the banner.
        if (response.getAdType() != 2) {
            Logger.warn("gg-error:unsupported ad type:" + response.getAdType());
            callback.call(AdStatus.error);
            return;
        }
        Activity activity = VivoAdChannel.getActivity();
        // getIdentifier returns 0 for an unknown name, including the "" of an unset layout name,
        // and that selects the default layout.
        int resId = activity.getResources().getIdentifier(request.getLayoutName(), "layout", activity.getPackageName());
        if (resId <= 0) {
            resId = R.layout.mili_ad_banner;
        }
        // Inflating against the container gives the root its layout params without attaching it;
        // addView does the attaching.
        final View overlay = LayoutInflater.from(activity).inflate(resId, container, false);
        container.addView(overlay);
        host.commentView = overlay;
        // Looked up inside the overlay, not the window, where a showing native banner has the same ids.
        ViewHolder viewHolder = new ViewHolder(overlay);
        try {
            // Any exception from loading the icon is logged, such as ViewHolder's
            // UncheckedIOException for a bad url, so the text and listeners are still set.
            viewHolder.find(R.id.mili_banner_icon).setImage(response.getIconUrl());
        } catch (Exception e) {
            Logger.error("获取icon异常", e);
        }
        viewHolder.find(R.id.mili_banner_title).setText(response.getTitle());
        viewHolder.find(R.id.mili_banner_desc).setText(response.getDesc());
        viewHolder.find(R.id.mili_banner_click_label).setText(response.getAPPStatus() == 0 ? "点击安装" : "查看详情");
        // Closing removes only this overlay from its container.
        viewHolder.find(R.id.mili_banner_close).setOnClickListener(view -> {
            callback.call(AdStatus.close);
            container.removeView(overlay);
        });
        viewHolder.find(R.id.mili_banner_click).setOnClickListener(view -> {
            response.onClicked(overlay, (int) overlay.getX(), (int) overlay.getY());
            callback.call(AdStatus.click);
        });
        response.onExposured(overlay);
        callback.call(AdStatus.complete);
        callback.call(AdStatus.open);
    }
    @Override
    public final void onNoAD(AdError error) {
        if (cancelled) {
            return;
        }
        callback.call(AdStatus.error);
    }
}
