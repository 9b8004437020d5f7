/*
 * Runs VivoAdChannel job by job, with a fresh Activity and channel for each test. Every AdStatus a
 * callback receives is collected in statuses, and the whole sequence is compared. SDK answers are
 * queued on the main looper, so most tests call answer() after a load; a list that stops at create
 * means the answer was never processed. Results are checked in the banner container, in the
 * window's decor view and in Robolectric's record of started activities. Log lines confirm what
 * the channel passed to the ad SDK.
 */
package com.pritatec.sdk.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritatec.sdk.AdStatus;
import com.pritatec.sdk.base.AdChannel;
import com.pritatec.sdk.base.AdRequest;
import com.pritatec.sdk.vivo.ad.R;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.pritatec.sdk.AdStatus.click;
import static com.pritatec.sdk.AdStatus.close;
import static com.pritatec.sdk.AdStatus.complete;
import static com.pritatec.sdk.AdStatus.create;
import static com.pritatec.sdk.AdStatus.error;
import static com.pritatec.sdk.AdStatus.loaded;
import static com.pritatec.sdk.AdStatus.open;

/**
 * Each job runs as the host runs it: an Activity handed over, VivoAdChannel called, the stand-in
 * ad SDK answering on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class VivoAdChannelTest {
    private Activity activity;
    private VivoAdChannel channel;
    private final List<AdStatus> statuses = new ArrayList<>();

    @Before
    public void setUp() {
        // setActivity runs before the channel is built, since every job reads the shared Activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdChannel.setActivity(activity);
        channel = new VivoAdChannel();
        // Native loads answer with this list, so each test starts with no native ads unless it
        // sets some.
        VivoNativeAd.setResponses(Collections.emptyList());
    }

    private static void answer() {
        // Runs only tasks that are already due; splash and the banner refresh need the
        // delayed-task run or idleFor.
        ShadowLooper.runUiThreadTasks();
    }

    private static AdRequest request(String posId) {
        // The url is what the comment's good button opens. An empty posId is the case every job
        // reports as error.
        return new AdRequest(posId, null, "https://example.com/rate");
    }

    private ViewGroup decor() {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    private boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    /**
     * Writes a small PNG to the cache and uses its file: url as the icon, so ViewHolder's URL load
     * succeeds without a network.
     */
    private NativeResponse nativeAd(int type, int appStatus) throws Exception {
        File icon = new File(activity.getCacheDir(), "icon.png");
        try (OutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new NativeResponse(type, "Title", "Description", icon.toURI().toString(), null, appStatus);
    }

    private List<AdStatus> expect(AdStatus... expected) {
        return Arrays.asList(expected);
    }

    @Test
    public void requiredPermissionsNameTheFive() {
        assertEquals(Arrays.asList("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_SMS", "android.permission.GET_ACCOUNTS"),
                Arrays.asList(channel.requiredPermissions()));
    }

    @Test
    public void initHandsTheSettingsAppIdToTheSdkAndReportsReady() {
        List<Boolean> ready = new ArrayList<>();
        channel.init(ready::add);
        assertEquals(Collections.singletonList(true), ready);
        // The app id in the log is the one from the settings.
        assertTrue(logged("appId=demo-vivo-app-id"));
    }

    @Test
    public void splashIsPresentedThenDismissedWithTheSettingsParams() {
        channel.loadSplash(request("splash"), statuses::add);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        // Splash reports loaded and open, then complete and close only once its delayed tasks run.
        assertEquals(expect(create, loaded, open, complete, close), statuses);
        // timeout, title and desc are the settings values the channel hands to the splash.
        assertTrue(logged("timeout=3000 title=欢乐游戏 desc=每天都有新乐趣"));
    }

    @Test
    public void splashWithoutAnAdOrWithoutAnActivityReportsError() {
        channel.loadSplash(request(""), statuses::add);
        answer();
        // An empty position fails after the answer, with no loaded before the error.
        assertEquals(expect(create, error), statuses);

        statuses.clear();
        AdChannel.setActivity(null);
        // Without an Activity the error comes at once, before any looper run.
        channel.loadSplash(request("splash"), statuses::add);
        assertEquals(expect(create, error), statuses);
    }

    @Test
    public void splashOrientationFollowsTheActivity() {
        // Each pair is a requested orientation and the value the channel logs: sensor portrait
        // gives 1, landscape 2 and unspecified 0.
        int[][] cases = {{ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, 1}, {ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, 2},
                {ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, 0}};
        for (int[] c : cases) {
            // Clearing the log stops an earlier iteration's line from satisfying this one.
            ShadowLog.clear();
            activity.setRequestedOrientation(c[0]);
            channel.loadSplash(request("splash"), statuses::add);
            assertTrue("orientation " + c[0], logged("orientation=" + c[1]));
        }
    }

    @Test
    public void bannerGoesIntoTheContainerAndReportsOnce() {
        channel.loadBanner(request("banner"), statuses::add);
        answer();
        // The banner reports complete before open.
        assertEquals(expect(create, loaded, complete, open), statuses);
        ViewGroup adView = (ViewGroup) AdChannel.container().getChildAt(0);
        assertEquals(1, AdChannel.container().getChildCount());

        // The banner refreshes: its later ready and show report nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1000));
        // Idling 1000 seconds lets the banner refresh many times, yet the count stays at 4, so
        // only the first ready and show are reported.
        assertEquals(4, statuses.size());

        // Clicking the ad view and then its first child adds click and then close.
        adView.performClick();
        adView.getChildAt(0).performClick();
        answer();
        assertEquals(expect(create, loaded, complete, open, click, close), statuses);
    }

    @Test
    public void aNewBannerReplacesTheOldOne() {
        channel.loadBanner(request("banner"), statuses::add);
        answer();
        channel.loadBanner(request("banner"), statuses::add);
        answer();
        // The second banner takes the first one's place instead of stacking on it.
        assertEquals(1, AdChannel.container().getChildCount());
    }

    @Test
    public void bannerWithoutAViewReportsError() {
        channel.loadBanner(request(""), statuses::add);
        answer();
        // An empty position reports error twice and leaves the container empty.
        assertEquals(expect(create, error, error), statuses);
        assertEquals(0, AdChannel.container().getChildCount());
    }

    @Test
    public void interstitialIsShownOnceReadyAndDropsTheOverlay() throws Exception {
        VivoNativeAd.setResponses(Collections.singletonList(nativeAd(2, 0)));
        channel.loadNativeOverlay(request("overlay"), status -> { });
        answer();
        // The overlay is a child of the decor view, and the count drops by one after the
        // interstitial because the interstitial removes it.
        int withOverlay = decor().getChildCount();

        channel.loadInterstitial(request("interstitial"), statuses::add);
        answer();
        // Unlike the banner, the interstitial reports open before complete.
        assertEquals(expect(create, loaded, open, complete), statuses);
        assertEquals(withOverlay - 1, decor().getChildCount());

        statuses.clear();
        channel.loadInterstitial(request(""), statuses::add);
        answer();
        assertEquals(expect(create, error), statuses);
    }

    @Test
    public void nativeBannerIsRenderedIntoTheContainer() throws Exception {
        VivoNativeAd.setResponses(Collections.singletonList(nativeAd(2, 0)));
        channel.loadNativeBanner(request("native"), statuses::add);
        answer();
        assertEquals(expect(create, loaded, complete, open), statuses);
        ViewGroup container = AdChannel.container();
        assertEquals("Title", ((TextView) container.findViewById(R.id.mili_banner_title)).getText().toString());
        assertEquals("Description", ((TextView) container.findViewById(R.id.mili_banner_desc)).getText().toString());
        assertEquals("点击安装", ((TextView) container.findViewById(R.id.mili_banner_click_label)).getText().toString());
        // The icon was loaded from the file url, so the ImageView holds a drawable.
        assertNotNull(((ImageView) container.findViewById(R.id.mili_banner_icon)).getDrawable());
        // These log lines show that the ad's exposure and click were passed to the SDK with the
        // ad's title.
        assertTrue(logged("native exposured Title"));

        container.findViewById(R.id.mili_banner_click).performClick();
        assertTrue(logged("native clicked Title"));
        container.findViewById(R.id.mili_banner_close).performClick();
        assertEquals(expect(create, loaded, complete, open, click, close), statuses);
        // Closing removes the ad view and leaves the container empty.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void nativeBannerLabelFollowsTheAppStatus() throws Exception {
        VivoNativeAd.setResponses(Collections.singletonList(nativeAd(2, 1)));
        // An unknown layout name falls back to the default layout, so the label is still found;
        // app status 1 selects the second label.
        channel.loadNativeBanner(new AdRequest("native", "no_such_layout", null), statuses::add);
        answer();
        assertEquals("查看详情", ((TextView) activity.findViewById(R.id.mili_banner_click_label)).getText().toString());
    }

    @Test
    public void nativeBannerOfType1OrUnknownOrNoneReportsError() throws Exception {
        // Types 1 and 3 are both refused after loaded, and no banner root appears in the window.
        for (int type : new int[] {1, 3}) {
            statuses.clear();
            VivoNativeAd.setResponses(Collections.singletonList(nativeAd(type, 0)));
            channel.loadNativeBanner(request("native"), statuses::add);
            answer();
            assertEquals("type " + type, expect(create, loaded, error), statuses);
            assertNull(activity.findViewById(R.id.mili_banner_root));
        }
        statuses.clear();
        VivoNativeAd.setResponses(Collections.emptyList());
        channel.loadNativeBanner(request("native"), statuses::add);
        answer();
        assertEquals(expect(create, loaded, error), statuses);

        statuses.clear();
        channel.loadNativeBanner(request(""), statuses::add);
        answer();
        // An empty position fails before any load, so no loaded is reported.
        assertEquals(expect(create, error), statuses);
    }

    @Test
    public void nativeBannerSupersededByDestroyReportsNothingMore() throws Exception {
        VivoNativeAd.setResponses(Collections.singletonList(nativeAd(2, 0)));
        channel.loadNativeBanner(request("native"), statuses::add);
        // Destroy comes before the queued answer, so that answer reports nothing and adds no view.
        channel.destroy();
        answer();
        assertEquals(expect(create), statuses);
        assertEquals(0, AdChannel.container().getChildCount());
    }

    @Test
    public void nativeOverlayCoversTheWindowOverABannerAndTheNextOneReplacesIt() throws Exception {
        List<AdStatus> bannerStatuses = new ArrayList<>();
        // The icon url is null, yet the banner still shows its title and label.
        VivoNativeAd.setResponses(Collections.singletonList(new NativeResponse(2, "Banner", "Banner text", null, null, 1)));
        channel.loadNativeBanner(request("native"), bannerStatuses::add);
        answer();
        VivoNativeAd.setResponses(Collections.singletonList(nativeAd(2, 0)));
        int before = decor().getChildCount();
        channel.loadNativeOverlay(request("overlay"), statuses::add);
        answer();
        assertEquals(expect(create, loaded, complete, open), statuses);
        // The overlay goes into the decor view itself, as one extra child, not into the banner
        // container.
        assertEquals(before + 1, decor().getChildCount());
        ViewGroup overlay = (ViewGroup) decor().getChildAt(before);
        // The overlay and the banner use the same layout ids, so each is looked up inside its own
        // root.
        assertEquals(R.id.mili_banner_root, overlay.getId());
        assertEquals("Title", ((TextView) overlay.findViewById(R.id.mili_banner_title)).getText().toString());
        assertEquals("Description", ((TextView) overlay.findViewById(R.id.mili_banner_desc)).getText().toString());
        assertEquals("点击安装", ((TextView) overlay.findViewById(R.id.mili_banner_click_label)).getText().toString());
        ViewGroup banner = AdChannel.container();
        assertEquals("Banner", ((TextView) banner.findViewById(R.id.mili_banner_title)).getText().toString());
        assertEquals("查看详情", ((TextView) banner.findViewById(R.id.mili_banner_click_label)).getText().toString());

        channel.loadNativeOverlay(request("overlay"), statuses::add);
        answer();
        // A second overlay replaces the first, so the decor's child count does not change.
        assertEquals(before + 1, decor().getChildCount());

        ViewGroup second = (ViewGroup) decor().getChildAt(before);
        second.findViewById(R.id.mili_banner_click).performClick();
        second.findViewById(R.id.mili_banner_close).performClick();
        // The overlay's own click and close add click and close, and close takes it out of the
        // decor.
        assertEquals(Arrays.asList(click, close), statuses.subList(statuses.size() - 2, statuses.size()));
        assertEquals(before, decor().getChildCount());
        banner.findViewById(R.id.mili_banner_close).performClick();
        // The overlays leave the banner's statuses untouched; they end with the banner's own
        // close.
        assertEquals(expect(create, loaded, complete, open, close), bannerStatuses);
        assertEquals(0, banner.getChildCount());
    }

    private ViewGroup showComment(String layoutName) {
        // Sends an empty position with the given layout name. Null and an unknown name both give
        // the default comment layout, which is found by mili_comment_root.
        channel.showComment(new AdRequest("", layoutName, "https://example.com/rate"), statuses::add);
        return activity.findViewById(R.id.mili_comment_root);
    }

    @Test
    public void commentGoodOpensTheUrlAndCloses() {
        ViewGroup root = showComment("no_such_layout");
        assertEquals(decor(), root.getParent());
        root.findViewById(R.id.mili_comment_btn_good).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Good opens the request's url with ACTION_VIEW.
        assertEquals("https://example.com/rate", started.getDataString());
        answer();
        // complete and close arrive only after the looper runs, and by then the comment is
        // detached.
        assertEquals(expect(create, complete, close), statuses);
        assertNull(root.getParent());
    }

    @Test
    public void commentDebunkOpensDebunkActivity() {
        ViewGroup root = showComment(null);
        root.findViewById(R.id.mili_comment_btn_debunk).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DebunkActivity.class.getName(), started.getComponent().getClassName());
        // Building an activity from the started intent shows that DebunkActivity can be launched.
        assertNotNull(Robolectric.buildActivity(DebunkActivity.class, started).setup().get());
        answer();
        assertEquals(expect(create, complete, close), statuses);
        assertNull(root.getParent());
    }

    @Test
    public void commentNextOnlyCloses() {
        ViewGroup root = showComment(null);
        root.findViewById(R.id.mili_comment_btn_next).performClick();
        // Next closes the dialog without starting any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        answer();
        assertEquals(expect(create, complete, close), statuses);
        assertNull(root.getParent());
    }

    @Test
    public void theNextOverlayDropsAnOpenComment() {
        ViewGroup root = showComment(null);
        channel.loadInterstitial(request("interstitial"), status -> { });
        // The interstitial removes the open comment at once, before any looper run.
        assertNull(root.getParent());
    }

    @Test
    public void videoGoesFullscreenAndPlaysThrough() {
        channel.loadVideo(request("video"), statuses::add);
        // Fullscreen is set as soon as loadVideo is called, before the answer.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        answer();
        assertEquals(expect(create, loaded, open, complete, close), statuses);

        statuses.clear();
        channel.loadVideo(request(""), statuses::add);
        answer();
        assertEquals(expect(create, error), statuses);
    }

    @Test
    public void everyVideoFailureReportsError() {
        // VideoListener keeps a raw Callback, so the lambda receives Object and must cast it.
        VideoListener listener = new VideoListener(channel, status -> statuses.add((AdStatus) status));
        listener.onVideoError("decode");
        listener.onFrequency();
        listener.onNetError("offline");
        listener.onRequestLimit();
        assertEquals(expect(error, error, error, error), statuses);
    }

    @Test
    public void destroyTearsTheBannerDown() {
        channel.loadBanner(request("banner"), statuses::add);
        channel.destroy();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        // Destroy comes before the answer, so even after delayed tasks only create is reported and
        // the container is empty.
        assertEquals(expect(create), statuses);
        assertEquals(0, AdChannel.container().getChildCount());
    }
}
