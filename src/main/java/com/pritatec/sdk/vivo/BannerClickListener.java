/*
 * Forwards a click on a native banner's click view to the ad response, with the banner container
 * and its X and Y position cut to int, then reports click through the banner's callback.
 */
package com.pritatec.sdk.vivo;

import android.view.View;

import com.pritatec.sdk.AdStatus;
import com.vivo.ad.nativead.NativeResponse;

final class BannerClickListener implements View.OnClickListener {
    private NativeBannerAdListener banner;
    private NativeResponse response;
    BannerClickListener(NativeBannerAdListener banner, NativeResponse response) {
        this.banner = banner;
        this.response = response;
    }
    @Override
    public final void onClick(View view) {
        response.onClicked(banner.container, (int) banner.container.getX(), (int) banner.container.getY());
        banner.callback.call(AdStatus.click);
    }
}
