/*
 * Drives VivoAdChannel through every job as a host would, and prints each status that reaches a
 * callback. The Activity is handed to AdChannel first, because the channel reads it for every view
 * it adds. After each load the main looper is run, since the ad SDK's answers are queued there.
 * The native response list is set before the two native loads. The comment dialog is closed with a
 * click before the video job starts.
 */
package com.pritatec.sdk.vivo;

import android.app.Activity;
import android.graphics.Bitmap;

import com.pritatec.common.util.Callback;
import com.pritatec.sdk.AdStatus;
import com.pritatec.sdk.base.AdChannel;
import com.pritatec.sdk.base.AdRequest;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;

/**
 * Does the host's part: hands an Activity to the channel, then calls init and each load, and
 * prints each status the callbacks receive. Run with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class AdChannelExample {
    /**
     * Prefixes each status with its job's name, so the interleaved output shows which request
     * reported what.
     */
    private static Callback<AdStatus> print(String job) {
        return status -> System.out.println(job + ": " + status);
    }

    @Test
    public void run() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdChannel.setActivity(activity);
        VivoAdChannel channel = new VivoAdChannel();
        System.out.println("permissions: " + Arrays.toString(channel.requiredPermissions()));
        channel.init(ready -> System.out.println("init: " + ready));

        // Splash sends its later statuses with a delay, so only the run that includes delayed
        // tasks delivers them all.
        channel.loadSplash(new AdRequest("splash-pos", null, null), print("splash"));
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        channel.loadBanner(new AdRequest("banner-pos", null, null), print("banner"));
        ShadowLooper.runUiThreadTasks();
        channel.loadInterstitial(new AdRequest("interstitial-pos", null, null), print("interstitial"));
        ShadowLooper.runUiThreadTasks();

        // The ad network's native answer, with its icon at a file: url.
        File icon = new File(activity.getCacheDir(), "icon.png");
        try (OutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both native loads take this single type 2 response, and app status 0 selects the first
        // of the two click labels.
        VivoNativeAd.setResponses(Collections.singletonList(
                new NativeResponse(2, "Native title", "Native description", icon.toURI().toString(), null, 0)));
        channel.loadNativeBanner(new AdRequest("native-pos", null, null), print("native banner"));
        ShadowLooper.runUiThreadTasks();
        channel.loadNativeOverlay(new AdRequest("overlay-pos", null, null), print("native overlay"));
        ShadowLooper.runUiThreadTasks();

        channel.showComment(new AdRequest("", null, "https://example.com/"), print("comment"));
        // The user presses "next".
        activity.findViewById(com.pritatec.sdk.vivo.ad.R.id.mili_comment_btn_next).performClick();
        ShadowLooper.runUiThreadTasks();

        channel.loadVideo(new AdRequest("video-pos", null, null), print("video"));
        ShadowLooper.runUiThreadTasks();

        channel.destroy();
        // Destroy removes the banner, so this prints zero.
        System.out.println("destroy: banner container holds " + AdChannel.container().getChildCount() + " views");
    }
}
