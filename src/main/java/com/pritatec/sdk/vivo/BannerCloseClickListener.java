/*
 * Handles a native banner's close button: reports close, then destroyBanner marks the current
 * native listener cancelled and destroys any SDK banner, and finally the shared container is
 * emptied.
 */
package com.pritatec.sdk.vivo;

import android.view.View;

import com.pritatec.sdk.AdStatus;

final class BannerCloseClickListener implements View.OnClickListener {
    private NativeBannerAdListener banner;
    BannerCloseClickListener(NativeBannerAdListener banner) {
        this.banner = banner;
    }
    @Override
    public final void onClick(View view) {
        banner.callback.call(AdStatus.close);
        banner.host.destroyBanner();
        VivoAdChannel.clearContainer();
    }
}
