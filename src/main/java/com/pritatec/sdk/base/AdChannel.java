/*
 * Keeps one Activity and one banner container as static state shared by every channel. Declares
 * the jobs a channel must implement, each reporting AdStatus values through a Callback.
 * setActivity must run before container() or before any job that adds views. container() builds
 * the bottom banner frame lazily and keeps it until the next setActivity.
 */
package com.pritatec.sdk.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritatec.common.util.Callback;
import com.pritatec.sdk.AdStatus;

/**
 * Base of every ad channel the SDK core loads. The host hands over its Activity once with
 * setActivity; banners go into a container at the bottom of that Activity's content.
 */
public abstract class AdChannel {
    private static Activity activity;
    private static ViewGroup container;

    public static void setActivity(Activity activity) {
        AdChannel.activity = activity;
        // Dropping the container makes the next container() build a new one in the new Activity,
        // instead of reusing a view attached to the old one.
        container = null;
    }

    public static Activity getActivity() {
        return activity;
    }

    /**
     * The banner container, added to the Activity's content on first use.
     */
    public static ViewGroup container() {
        // Needs the non-null Activity given to setActivity. The frame spans the full width, wraps
        // its height and sits at the bottom over the existing content.
        if (container == null) {
            container = new FrameLayout(activity);
            activity.addContentView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return container;
    }

    public abstract String[] requiredPermissions();

    /**
     * Channels set up their SDK first, then report ready through this.
     */
    public void init(Callback<Boolean> callback) {
        // The base reports ready at once, on the calling thread.
        callback.call(true);
    }

    public abstract void loadSplash(AdRequest request, Callback<AdStatus> callback);

    public abstract void loadBanner(AdRequest request, Callback<AdStatus> callback);

    public abstract void loadInterstitial(AdRequest request, Callback<AdStatus> callback);

    public abstract void loadNativeBanner(AdRequest request, Callback<AdStatus> callback);

    public abstract void loadNativeOverlay(AdRequest request, Callback<AdStatus> callback);

    public abstract void showComment(AdRequest request, Callback<AdStatus> callback);

    public abstract void loadVideo(AdRequest request, Callback<AdStatus> callback);

    /**
     * The base holds nothing to release; channels free their own ads.
     */
    public void destroy() {
    }
}
