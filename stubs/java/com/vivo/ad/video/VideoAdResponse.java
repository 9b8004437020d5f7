/*
 * Stand-in for the vivo ad SDK (no registry serves it, and an ad service is not rebuilt): it
 * fetches no ads and holds no ad content. It answers on the main looper, as a network answer
 * would come: an empty position id fails through the listener, any other is served.
 */
package com.vivo.ad.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Playing runs the video through start, completion and close.
 */
public class VideoAdResponse {
    private final VideoAdListener listener;

    public VideoAdResponse(VideoAdListener listener) {
        this.listener = listener;
    }

    public void playVideoAD(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(listener::onVideoStart);
        handler.post(listener::onVideoCompletion);
        handler.post(listener::onVideoCloseAfterComplete);
    }
}
