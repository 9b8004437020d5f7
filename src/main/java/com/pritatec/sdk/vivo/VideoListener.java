/*
 * Turns the video SDK's callbacks for one request into AdStatus values. A successful load stores
 * the response on the host and starts playback on the current Activity. The remaining callbacks
 * then report open, complete and close as playback goes on.
 */
package com.pritatec.sdk.vivo;

import com.pritatec.common.util.Callback;
import com.pritatec.sdk.AdStatus;
import com.pritatec.sdk.Logger;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;

/**
 * Video listener that plays the response as soon as it loads. Failure, error, frequency cap,
 * network error and request limit all report error.
 */
final class VideoListener implements VideoAdListener {
    private VivoAdChannel host;
    private Callback callback;
    VideoListener(VivoAdChannel host, Callback callback) {
        this.host = host;
        this.callback = callback;
    }
		@Override
		public final void onAdLoad(VideoAdResponse response) {
			// Loaded is reported before the null check, so a null response reports loaded and
			// nothing after it.
			callback.call(AdStatus.loaded);
			// The response is kept on the host so it outlives this callback.
			host.videoResponse = response;
			if (host.videoResponse != null) {
				host.setActivityBridge(host.activityBridge);
				Logger.info("VideoADResponse: 广告请求成功");
				host.videoResponse.playVideoAD(VivoAdChannel.getActivity());
			} else {
				Logger.info("No Video Ads");
			}
		}
		@Override
		public final void onAdFailed(String error) {
			Logger.warn("video-onAdFailed:" + error);
			callback.call(AdStatus.error);
		}
		@Override
		public final void onVideoStart() {
			Logger.info("video-onVideoStart");
			callback.call(AdStatus.open);
		}
		@Override
		public final void onVideoCompletion() {
			Logger.info("video-onCompleted");
			callback.call(AdStatus.complete);
		}
		@Override
		public final void onVideoClose(int playTime) {
			Logger.info("video-onClose by user");
			callback.call(AdStatus.close);
		}
		@Override
		public final void onVideoCloseAfterComplete() {
			Logger.info("video-onClose back to game");
			callback.call(AdStatus.close);
		}
		@Override
		public final void onVideoError(String error) {
			Logger.info("video-onError");
			callback.call(AdStatus.error);
		}
		@Override
		public final void onFrequency() {
			Logger.info("video-onFrequency");
			callback.call(AdStatus.error);
		}
		@Override
		public final void onNetError(String error) {
			Logger.info("Network Error");
			callback.call(AdStatus.error);
		}
		@Override
		public final void onRequestLimit() {
			Logger.info("Request Limit");
			callback.call(AdStatus.error);
		}
}
