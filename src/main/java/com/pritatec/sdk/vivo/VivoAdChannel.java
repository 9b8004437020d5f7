/*
 * Vivo ad channel built on AdChannel. It starts the vivo SDK from ConfigStore and loads splash,
 * banner, native banner, native overlay, interstitial, comment prompt and video ads. Each load
 * reports create first, then passes the caller's callback to a small listener class that turns SDK
 * events into AdStatus values. Banner state lives in bannerAd and bannerListener, overlay state in
 * decorListener and commentView. destroyBanner and removeOverlay clear these before the loads that
 * replace them. The cancelled flag on NativeAdHandler makes a late native result from a replaced
 * request do nothing.
 */
package com.pritatec.sdk.vivo;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pritatec.common.util.Callback;
import com.pritatec.sdk.AdStatus;
import com.pritatec.sdk.Logger;
import com.pritatec.sdk.base.AdChannel;
import com.pritatec.sdk.base.AdRequest;
import com.pritatec.sdk.base.ConfigStore;
import com.pritatec.sdk.vivo.ad.R;
import com.ui.ViewHolder;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public final class VivoAdChannel extends AdChannel {
	private VivoBannerAd bannerAd = null;
	@Override
	public String[] requiredPermissions() {
		return new String[] { Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_SMS,
				Manifest.permission.GET_ACCOUNTS };
	}
	@Override
	public void init(Callback<Boolean> callback) {
		// Without a vivo.ad_app_id entry the SDK is not started, but the base init still runs and
		// receives the callback.
		String appid = ConfigStore.instance(getActivity()).getString("vivo.ad_app_id", null);
		if (appid != null) {
			VivoAdManager.getInstance().init(getActivity().getApplication(), appid);
		}
		super.init(callback);
	}
	private VivoSplashAd splashAd;
	@Override
	public void loadSplash(AdRequest request, Callback<AdStatus> callback) {
		// Any exception while building or starting the splash is logged and turned into an error
		// status instead of reaching the caller.
		try {
			loadSplashAd(request.getPosId(), callback);
		} catch (Exception e) {
			Logger.error("splash", e);
			callback.call(AdStatus.error);
		}
	}
	private void loadSplashAd(String posId, Callback<AdStatus> callback) throws Exception {
		callback.call(AdStatus.create);
		SplashAdParams.Builder builder = new SplashAdParams.Builder(posId);
		builder.setFetchTimeout(3000);
		builder.setAppTitle(ConfigStore.instance(getActivity()).getString("vivo.ad_splash_title", "快乐游戏"));
		builder.setAppDesc(ConfigStore.instance(getActivity()).getString("vivo.ad_splash_desc", "享受乐趣"));
		// Only the two portrait constants (mapped to 1) and the two landscape constants (mapped to
		// 2) set an orientation. Any other requested orientation, such as unspecified, leaves the
		// builder's default.
		int ori = getActivity().getRequestedOrientation();
		if (ori == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || ori == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			builder.setSplashOrientation(1);
		} else if (ori == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || ori == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			builder.setSplashOrientation(2);
		}
		splashAd = new VivoSplashAd(getActivity(), new SplashListener(this, callback), builder.build());
		splashAd.loadAd();
	}
	abstract class AdListenerBase implements IAdListener {
		private VivoAdChannel host = VivoAdChannel.this;
		private boolean loaded = false;

		private AdListenerBase() {}
	}
	@Override
	public void loadBanner(AdRequest request, Callback<AdStatus> callback) {
		callback.call(AdStatus.create);
		// Destroys the previous SDK banner and cancels any pending native banner before emptying
		// the container, so the new banner's view is the only one added.
		destroyBanner();
		container().removeAllViews();
		BannerAdParams.Builder builder = new BannerAdParams.Builder(request.getPosId());
		ViewGroup container = container();
		// A new flag for each load, shared with BannerAdListener, so a replaced banner's shown
		// state never carries over to the next one.
		Boolean[] showed = new Boolean[] { false };
		bannerAd = new VivoBannerAd(getActivity(), builder.build(), new BannerAdListener(this, showed, callback));
		bannerAd.setShowClose(true);
		bannerAd.setRefresh(999);
		View adView = bannerAd.getAdView();
		// When getAdView returns null, nothing is added and error is reported at once.
		if (adView != null) container.addView(adView);
		else {
			Logger.warn("adview is null");
			callback.call(AdStatus.error);
		}
	}
	VivoInterstitialAd interstitialAd;
	@Override
	public void loadInterstitial(AdRequest request, Callback<AdStatus> callback) {
		callback.call(AdStatus.create);
		// Cancels a pending native overlay and removes any comment prompt before the interstitial
		// is requested.
		removeOverlay();
		final InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(request.getPosId());
		InterstitialAdListener listener = new InterstitialAdListener(this, callback);
		interstitialAd = new VivoInterstitialAd(getActivity(), builder.build(), listener);
		// Assigned before load so the listener's onAdReady shows this exact ad.
		listener.ad = interstitialAd;
		interstitialAd.load();
	}

	@Override
	public void destroy() {
		super.destroy();
		destroyBanner();
		container().removeAllViews();
	}
	void destroyBanner() {
		// Marking the native listener cancelled makes its onADLoaded and onNoAD return without
		// drawing or reporting, even if the SDK still calls them.
		if (bannerListener != null) {
			bannerListener.cancelled = true;
			bannerListener = null;
		}
		if (bannerAd != null) {
			bannerAd.destroy();
			bannerAd = null;
		}
	}
	static void clearContainer(){
		container().removeAllViews();
	}
	/**
	 * Base for native ad listeners. destroyBanner or removeOverlay sets the public cancelled flag
	 * when the request is replaced, and the subclasses check it before doing anything.
	 */
	abstract class NativeAdHandler implements NativeAdListener {
		private VivoAdChannel host = VivoAdChannel.this;
		public boolean cancelled = false;
	}
	NativeAdHandler bannerListener;
	@Override
	public void loadNativeBanner(AdRequest request, Callback<AdStatus> callback) {
		callback.call(AdStatus.create);
		// Unlike loadBanner, the container is not emptied here; the listener clears it only right
		// before it inflates the new layout.
		destroyBanner();
		NativeAdParams.Builder builder = new NativeAdParams.Builder(request.getPosId());
		final ViewGroup container = container();
		ViewHolder h = new ViewHolder(getActivity());
		NativeAdHandler l = new NativeBannerAdListener(this, callback, request, container, h);
		bannerListener = l;
		VivoNativeAd nativeAd = new VivoNativeAd(getActivity(), builder.build(), l);
		nativeAd.loadAd();
	}
	private NativeAdHandler decorListener;
	@Override
	public void loadNativeOverlay(AdRequest request, Callback<AdStatus> callback) {
		callback.call(AdStatus.create);
		removeOverlay();
		NativeAdParams.Builder builder = new NativeAdParams.Builder(request.getPosId());
		// The overlay goes into the whole window's decor view, not the ad container.
		final ViewGroup container = (ViewGroup) getActivity().getWindow().getDecorView();
		ViewHolder h = new ViewHolder(getActivity());
		NativeAdHandler l = new NativeOverlayAdListener(this, callback, request, container, h);
		decorListener = l;
		VivoNativeAd nativeAd = new VivoNativeAd(getActivity(), builder.build(), l);
		nativeAd.loadAd();
	}
	/**
	 * Root of the comment prompt inside the decor view, or null; removeOverlay removes it and
	 * clears this field.
	 */
	View commentView;
	private void removeOverlay(){
		if (decorListener != null) {
			decorListener.cancelled = true;
			decorListener = null;
		}
		if (commentView != null) {
			final ViewGroup container = (ViewGroup) getActivity().getWindow().getDecorView();
			container.removeView(commentView);
			commentView = null;
		}
	}
	@Override
	public void showComment(final AdRequest request, final Callback<AdStatus> callback) {
		callback.call(AdStatus.create);
		String url = request.getUrl();
		removeOverlay();
		final ViewGroup container = (ViewGroup) getActivity().getWindow().getDecorView();
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		String layoutName = request.getLayoutName();
		// If the request's layout name has no layout resource, getIdentifier returns 0 and the
		// bundled comment layout is used.
		int resId = getActivity().getResources().getIdentifier(layoutName, "layout", getActivity().getPackageName());
		if (resId <= 0) resId = R.layout.activity_comment;
		// inflate with a parent attaches the layout and returns that parent, so commentLayout is
		// the decor view and the button lookups search the whole window.
		View commentLayout = inflater.inflate(resId, container);
		// The prompt root is found by id in the activity and kept, so removeOverlay and the button
		// handlers remove only that subtree.
		ViewGroup mili_comment_root = (ViewGroup) getActivity().findViewById(R.id.mili_comment_root);
		commentView = mili_comment_root;
		LinearLayout bottom_container = new LinearLayout(getActivity());
		bottom_container.setOrientation(LinearLayout.VERTICAL);
		mili_comment_root.addView(bottom_container);
		Button btn_good = (Button) commentLayout.findViewById(R.id.mili_comment_btn_good);
		Button btn_next = (Button) commentLayout.findViewById(R.id.mili_comment_btn_next);
		Button btn_debunk = (Button) commentLayout.findViewById(R.id.mili_comment_btn_debunk);
		// One listener serves all three buttons and tells them apart by view id.
		CommentClickListener l = new CommentClickListener(this, callback, url, container, mili_comment_root);
		btn_good.setOnClickListener(l);
		btn_next.setOnClickListener(l);
		btn_debunk.setOnClickListener(l);
	}
	//---------------- video
	ActivityBridge activityBridge;
	private VivoVideoAd videoAd;
	@Override
	public void loadVideo(AdRequest request, Callback<AdStatus> callback) {
		callback.call(AdStatus.create);
		VideoAdParams.Builder builder = new VideoAdParams.Builder(request.getPosId());
		// Makes the window fullscreen before the video loads; nothing in this class clears that
		// flag afterwards.
		getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		videoAd = new VivoVideoAd(getActivity(), builder.build(), new VideoListener(this, callback));
		videoAd.loadAd();
	}
	VideoAdResponse videoResponse;
	public void setActivityBridge(ActivityBridge activityBridge) {
		this.activityBridge = activityBridge;
	}
}
