/*
 * Draws the first ad from a vivo native load into the shared banner container and wires up its
 * close and click views. The cancelled flag inherited from NativeAdHandler is set by
 * destroyBanner, so a result that arrives after the banner was replaced or closed does nothing.
 * Only ad type 2 is drawn, using the request's named layout or the bundled banner layout. Other
 * types report error. Once the icon, title, description and listeners are set through the
 * ViewHolder, the response gets its exposure report, and then complete and open are sent.
 */
package com.pritatec.sdk.vivo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritatec.common.util.Callback;
import com.pritatec.sdk.AdStatus;
import com.pritatec.sdk.Logger;
import com.pritatec.sdk.base.AdRequest;
import com.pritatec.sdk.vivo.ad.R;
import com.ui.ViewHolder;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeResponse;

import java.util.List;

final class NativeBannerAdListener extends VivoAdChannel.NativeAdHandler {
    final VivoAdChannel host;
    final Callback callback;
    private AdRequest request;
    final ViewGroup container;
    private ViewHolder viewHolder;
    NativeBannerAdListener(VivoAdChannel host, Callback callback, AdRequest request, final ViewGroup container, ViewHolder viewHolder) {
        host.super();
        this.host = host;
        this.callback = callback;
        this.request = request;
        this.container = container;
        this.viewHolder = viewHolder;
    }
    @Override
    public final void onADLoaded(List<NativeResponse> ads) {
        // Set when a newer banner load, destroy or close came first, so this late result reports
        // nothing.
        if (cancelled) {
			return;
		}
        callback.call(AdStatus.loaded);
        // loaded is sent before the emptiness check, so an empty list gives loaded followed by
        // error.
        if (ads.size() <= 0) {
			Logger.warn("gg-banner-error:no ad");
			callback.call(AdStatus.error);
			return;
		}
        NativeResponse response = ads.get(0);
        Logger.info("n_banner-onADLoaded:" + response);
        LayoutInflater inflater = LayoutInflater.from(VivoAdChannel.getActivity());
        int resId = 0;
        switch (response.getAdType()) {
            case 2:
                String layoutName = request.getLayoutName();
                resId = VivoAdChannel.getActivity().getResources().getIdentifier(layoutName, "layout", VivoAdChannel.getActivity().getPackageName());
                // getIdentifier returns 0 when the app package has no layout with the request's
                // name, so the bundled banner layout is used instead.
                if (resId <= 0) {
					resId = R.layout.mili_ad_banner;
				}
                break;
            // Type 1 is reported as an error and returns without drawing anything.
            case 1:
				callback.call(AdStatus.error);
				resId = R.layout.mili_ad_banner_h5;
                return;
            default:
				Logger.warn("gg-error:undefined ad type:" + response.getAdType());
				callback.call(AdStatus.error);
				return;
		}
        // Removes whatever the container holds, including an earlier banner, right before the new
        // layout is inflated into it.
        VivoAdChannel.clearContainer();
        inflater.inflate(resId, container);
        try {
            viewHolder.find(R.id.mili_banner_icon).setImage(response.getIconUrl());
        } catch (Exception e) {
			Logger.error("获取icon异常", e);
		}
        viewHolder.find(R.id.mili_banner_title).setText(response.getTitle());
        viewHolder.find(R.id.mili_banner_desc).setText(response.getDesc());
        viewHolder.find(R.id.mili_banner_close).setOnClickListener(new BannerCloseClickListener(this));
        viewHolder.find(R.id.mili_banner_click).setOnClickListener(new BannerClickListener(this, response));
        TextView click = (TextView) VivoAdChannel.getActivity().findViewById(R.id.mili_banner_click_label);
        if (response.getAdType() == 1) {
            viewHolder.find(R.id.mili_banner_poster).setImage(response.getImgUrl());
            click.setVisibility(View.GONE);
        } else {
            click.setVisibility(View.VISIBLE);
            // Status 0 shows the install label; any other status shows the details label.
            click.setText(response.getAPPStatus() == 0 ? "点击安装" : "查看详情");
        }
        response.onExposured(VivoAdChannel.getActivity().findViewById(R.id.mili_banner_root));
        callback.call(AdStatus.complete);
        callback.call(AdStatus.open);
        Logger.info("banner-open");
    }
    @Override
    public final void onNoAD(AdError error) {
        if (cancelled) {
			return;
		}
        callback.call(AdStatus.error);
    }
}
