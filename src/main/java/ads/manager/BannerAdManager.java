/*
 * Shows one adaptive banner ad inside a container the caller supplies, and loads it again after
 * certain load failures. loadBanner or loadBannerWithId set the static unit id, start the Mobile
 * Ads SDK and apply the request configuration. They then post showBanner to the container, so it
 * runs later on the container's thread. showBanner replaces the container's children with a new
 * AdView, sizes it from the container width through computeAdSize, and loads it. The static
 * bannerView and adUnitId are shared by all callers, so each call replaces the previous banner and
 * id.
 */
package ads.manager;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.Arrays;

public class BannerAdManager {
    private static AdView bannerView;
    private static String adUnitId = "YOUR_BANNER_AD_UNIT_ID";

    private static AdSize computeAdSize(Activity activity, ViewGroup adContainer) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        float density = displayMetrics.density;
        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        int adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // Converts pixels to density-independent units and truncates the result; for example, 1080
        // px at density 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    private static void onSdkInitialized(InitializationStatus status) {
    }

    public static void loadBanner(Activity activity, ViewGroup container) {
        loadBannerWithId(activity, container, null);
    }

    public static void loadBannerWithId(Activity activity, ViewGroup container, String customAdUnitId) {
        if (customAdUnitId != null) {
            // A null id keeps the id already stored, so a custom id also stays in effect for later
            // loadBanner calls.
            adUnitId = customAdUnitId;
        }
        MobileAds.initialize(activity, BannerAdManager::onSdkInitialized);

        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID"))
                        .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Posting the work lets messages already queued on the container run first. The runnable
        // reads adUnitId when it runs, not when it is posted.
        container.post(new Runnable() {
            @Override
            public void run() {
                showBanner(activity, container, adUnitId);
            }
        });
    }

    private static void showBanner(Activity activity, ViewGroup container, String id) {
        bannerView = new AdView(activity);
        bannerView.setAdUnitId(id);
        container.removeAllViews();
        // The view is attached before sizing because computeAdSize reads the container's width.
        container.addView(bannerView);
        AdSize adSize = computeAdSize(activity, container);
        bannerView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        bannerView.loadAd(adRequest);

        // This local copy ties the listener to this view even if a later call replaces bannerView.
        AdView finalBannerView = bannerView;

        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("Ad failed to load", loadAdError.getMessage());
                // Retry after a minute for these error codes.
                if (loadAdError.getCode() == 0 ||
                        loadAdError.getCode() == 3 ||
                        loadAdError.getCode() == 2) {
                    // The retry calls showBanner again after 60000 ms. That builds a new AdView
                    // and clears the container rather than reloading this view.
                    finalBannerView.postDelayed(() -> showBanner(activity, container, id), 60000);
                }
            }
        });

    }

}
