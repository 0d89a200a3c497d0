/*
 * Drives the app as a user or the page would: Robolectric launches MainActivity, and events go in
 * through the object registered as "jsni". The tests then check what reaches the WebView, the view
 * tree and the log. Ad loads are posted to the main looper and finish only when it is idled, so
 * the helpers idle after launch and after each event. A test that skips idling sees the state from
 * before any pending load.
 */
package com.ixlelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNativeAdView;
import com.example.carson_ho.webview_demo.MainActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/** Each feature as a user or the page starts it: MainActivity launched, page events sent through jsni. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ShadowWebView webView;

    @Before
    public void launch() {
        // Log entries persist across launches, so they are cleared first; otherwise the counts
        // taken by logged would include an earlier launch's lines.
        ShadowLog.clear();
        activity = Robolectric.setupActivity(MainActivity.class);
        // The WebView is child 0 of the content view because MainActivity sets it as the content
        // view before Jsni.init adds ad containers on top of it.
        webView = shadowOf((android.webkit.WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Runs the ad loads that launching queued, so each ad is ready before a test starts.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Goes through the registered interface object rather than the activity field, so it also
     * proves the bridge is wired. The idle lets the reloads and results this event posted run.
     */
    private void send(String json) {
        ((MainActivity) webView.getJavascriptInterface("jsni")).js2JavaEvent(json);
        idle();
    }

    private static int logged(String tag, String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // A null tag matches only entries logged with a null tag. The message match is by
            // substring, not equality.
            if ((tag == null ? item.tag == null : tag.equals(item.tag)) && item.msg.contains(message)) count++;
        }
        return count;
    }

    @Test
    public void startLoadsPageRegistersBridgeAndAsksPermissions() {
        assertEquals("file:///android_asset/index.html", webView.getLastLoadedUrl());
        assertNotNull(webView.getJavascriptInterface("jsni"));
        // containsAll, so other permissions in the same request still pass. Only the last request
        // is checked.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        assertEquals("com.bwyxa.hdqsbj", activity.getPackageName());
    }

    @Test
    public void bannerShowsAtTheBottomAndHidesAndComesBackAfterItsCloseControl() {
        send("{\"name\":\"showBanner\",\"data\":{}}");
        // The banner is searched for through the whole tree because it sits inside a container;
        // that parent container is what show and close act on.
        ATBannerView banner = findBanner(activity.findViewById(android.R.id.content));
        View container = (View) banner.getParent();
        assertEquals(View.VISIBLE, container.getVisibility());
        send("{\"name\":\"closeBanner\",\"data\":{}}");
        // closing hides the container but leaves the banner attached, which is why the next show
        // only needs to make it visible again.
        assertEquals(View.INVISIBLE, container.getVisibility());
        send("{\"name\":\"showBanner\",\"data\":{}}");
        assertEquals(View.VISIBLE, container.getVisibility());
        // Child 1 is the Close button, added after the "Ad" text at index 0. Its click reaches
        // onBannerClose, after which the banner is detached from its container.
        banner.getChildAt(1).performClick();
        assertNull(banner.getParent());
        send("{\"name\":\"showBanner\",\"data\":{}}");
        assertEquals(container, banner.getParent());
    }

    private static ATBannerView findBanner(View view) {
        if (view instanceof ATBannerView) return (ATBannerView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            ATBannerView banner = findBanner(((ViewGroup) view).getChildAt(i));
            if (banner != null) return banner;
        }
        return null;
    }

    @Test
    public void interstitialShowsAndReloadsForTheNextOne() {
        send("{\"name\":\"interstitial\",\"data\":{}}");
        assertEquals(1, logged(null, "ReYunTracking.setAdShow"));
        send("{\"name\":\"interstitial\",\"data\":{}}");
        // A second count means a new ad loaded during the idle after the first show. A shown ad
        // stops being ready, so without that reload the second event would log nothing.
        assertEquals(2, logged(null, "ReYunTracking.setAdShow"));
    }

    @Test
    public void videoRewardsThePage() {
        MainActivity page = (MainActivity) webView.getJavascriptInterface("jsni");
        // Called without idling. The ad loaded at launch plays at once, and its reward evaluates
        // the reward callback.
        page.js2JavaEvent("{\"name\":\"video\",\"data\":{}}");
        assertEquals("window.android.videoRewardCb()", webView.getLastEvaluatedJavascript());
        // Asked again before the next video has loaded: no failure is told, and it plays once loaded.
        page.js2JavaEvent("{\"name\":\"video\",\"data\":{}}");
        assertEquals("window.android.videoRewardCb()", webView.getLastEvaluatedJavascript());
        // A marker script is evaluated first. The idle then runs the posted load; the waiting
        // video plays and its reward overwrites the marker. Seeing the reward callback again,
        // rather than the marker, proves the second request was kept and played once loaded.
        Jsni.java2JsEvent("notRewardedYet()");
        idle();
        assertEquals("window.android.videoRewardCb()", webView.getLastEvaluatedJavascript());
    }

    @Test
    public void videoThatCannotLoadTellsThePageItFailed() {
        String placement = Constant.video;
        // An empty placement makes the load fail. It is set before launching again, so the new
        // activity and the webView field pick it up. finally restores the static value so later
        // tests are not affected.
        Constant.video = "";
        try {
            launch();
            send("{\"name\":\"video\",\"data\":{}}");
            assertEquals("window.android.videoFailCb()", webView.getLastEvaluatedJavascript());
        } finally {
            Constant.video = placement;
        }
    }

    @Test
    public void otherEventsGoToAnalyticsAndEventsWithoutDataAreDropped() {
        send("{\"name\":\"level_start\",\"data\":{\"level\":3}}");
        // The data object is copied into a string map, whose toString gives "{level=3}".
        assertEquals(1, logged("MobclickAgent", "onEvent level_start {level=3}"));
        send("{\"name\":\"level_end\"}");
        assertEquals(0, logged("MobclickAgent", "level_end"));
    }

    @Test
    public void nativeAdShowsInTheCentreAndItsCloseControlRemovesIt() {
        // Built directly so the test can reach adContainer. The idle finishes the native load
        // before showNativeAd runs.
        TopOn topOn = new TopOn(activity);
        idle();
        topOn.showNativeAd();
        ATNativeAdView adView = (ATNativeAdView) topOn.adContainer.getChildAt(0);
        // Child 0 of the ad view is the renderer's panel. Child 1 is the close control added after
        // it.
        ViewGroup content = (ViewGroup) adView.getChildAt(0);
        assertEquals("Ad " + Constant.nativeAd, ((TextView) content.getChildAt(0)).getText().toString());
        adView.getChildAt(1).performClick();
        assertNull(adView.getParent());
    }

    @Test
    public void java2JsEventEvaluatesAnyOtherScriptAsIs() {
        Jsni.java2JsEvent("someFunction()");
        // Asserted without idling, so such a script reaches the WebView within the call.
        assertEquals("someFunction()", webView.getLastEvaluatedJavascript());
    }
}
