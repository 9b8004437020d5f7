/*
 * Stand-in for the vivo ad SDK (no registry serves it, and an ad service is not rebuilt): it
 * fetches no ads and holds no ad content. It answers on the main looper, as a network answer
 * would come: an empty position id fails through the listener, any other is served.
 */
package com.vivo.ad.nativead;

import android.util.Log;
import android.view.View;

public class NativeResponse {
    private final int adType;
    private final String title;
    private final String desc;
    private final String iconUrl;
    private final String imgUrl;
    private final int appStatus;

    public NativeResponse(int adType, String title, String desc, String iconUrl, String imgUrl, int appStatus) {
        this.adType = adType;
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.imgUrl = imgUrl;
        this.appStatus = appStatus;
    }

    public int getAdType() {
        return adType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public void onClicked(View view, int x, int y) {
        Log.i("VivoAdSdk", "native clicked " + title + " at " + x + "," + y);
    }

    public void onExposured(View view) {
        Log.i("VivoAdSdk", "native exposured " + title);
    }
}
