/*
 * Robolectric tests of the banner and interstitial helpers, which drive the main looper by hand so
 * that loads and timed retries run on demand. The banner tests check that repeated loads leave one
 * ad view, sized to the container width in dp, and which load error codes bring a reload after
 * sixty seconds. The interstitial tests check the five-minute gap recorded under last_ad_time in
 * ad_prefs, and check that a failed load records no show.
 */
package ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The runner supplies Android classes and a main looper that the tests control on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void loadsSucceedAgain() {
        // The load-error setting is static and outlives the test instance, so it is reset after
        // every test.
        MobileAds.setLoadErrorForTests(-1);
    }

    /**
     * Each call sets a fresh container as the activity's content, so no banner from an earlier
     * load is carried over.
     */
    private FrameLayout container() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        return container;
    }

    /**
     * The tests read last_ad_time from this file and also seed it.
     */
    private SharedPreferences adPrefs() {
        return activity.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
    }

    @Test
    public void bannerFillsTheContainerOnceAtItsWidth() {
        FrameLayout container = container();
        BannerAdManager.loadBanner(activity, container);
        // Loading a second time into the same container must not add a second banner.
        BannerAdManager.loadBanner(activity, container);
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals("Test ad", banner.getText().toString());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // An unlaid container reports width 0, so the screen width is used instead; the ad width
        // is in dp, hence the division by density. Example: 1080 px at density 2.625 gives 411.
        int width = container.getWidth() == 0 ? metrics.widthPixels : container.getWidth();
        assertEquals((int) (width / metrics.density), banner.getAdSize().getWidth());

        // A load with an explicit unit id must leave that id on the container's first child.
        BannerAdManager.loadBannerWithId(activity, container, "custom-unit");
        ShadowLooper.idleMainLooper();
        assertEquals("custom-unit", ((AdView) container.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void loadErrorsZeroTwoAndThreeRetryAfterAMinute() {
        int[] codes = {0, 1, 2, 3};
        // The two arrays pair by index: codes 0, 2 and 3 expect a retry and code 1 expects none.
        boolean[] retried = {true, false, true, true};
        for (int i = 0; i < codes.length; i++) {
            MobileAds.setLoadErrorForTests(codes[i]);
            FrameLayout container = container();
            BannerAdManager.loadBanner(activity, container);
            ShadowLooper.idleMainLooper();
            AdView first = (AdView) container.getChildAt(0);
            // At 59 seconds the original banner must still be in place; the next idled second then
            // crosses the sixty-second mark.
            ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
            assertSame(first, container.getChildAt(0));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // A retry shows up as a different AdView object in slot 0, while the child count stays
            // at one.
            assertEquals("code " + codes[i], retried[i], first != container.getChildAt(0));
            assertEquals(1, container.getChildCount());
        }
    }

    @Test
    public void interstitialShowsAtMostOnceInFiveMinutes() {
        // Constructing the manager starts a load, and idling the looper lets that load finish
        // before the first show.
        InterstitialAdManager ads = new InterstitialAdManager(activity);
        ShadowLooper.idleMainLooper();
        ads.showAd();
        ShadowLooper.idleMainLooper();
        long shownAt = adPrefs().getLong("last_ad_time", 0);
        assertTrue(shownAt > 0);

        // 299_000 ms is one second short of five minutes, so this show is refused and the stored
        // time does not change.
        long recent = System.currentTimeMillis() - 299_000;
        adPrefs().edit().putLong("last_ad_time", recent).commit();
        ads.showAd();
        ShadowLooper.idleMainLooper();
        assertEquals(recent, adPrefs().getLong("last_ad_time", 0));

        // the shown ad was dismissed, so the first call after the gap only loads a new one
        long due = System.currentTimeMillis() - 300_000;
        adPrefs().edit().putLong("last_ad_time", due).commit();
        ads.showAd();
        ShadowLooper.idleMainLooper();
        assertEquals(due, adPrefs().getLong("last_ad_time", 0));
        // This second call shows the newly loaded ad, so a later time is written.
        ads.showAd();
        ShadowLooper.idleMainLooper();
        assertTrue(adPrefs().getLong("last_ad_time", 0) > due);
    }

    @Test
    public void failedInterstitialLoadLeavesNothingToShow() {
        // With code 3 the load fails, so showAd finds no ad and last_ad_time keeps its default of
        // 0.
        MobileAds.setLoadErrorForTests(3);
        InterstitialAdManager ads = new InterstitialAdManager(activity);
        ShadowLooper.idleMainLooper();
        ads.showAd();
        ShadowLooper.idleMainLooper();
        assertEquals(0, adPrefs().getLong("last_ad_time", 0));
    }
}
