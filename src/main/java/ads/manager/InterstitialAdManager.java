/*
 * Loads one interstitial ad into a static cache and shows it no more often than once every
 * AD_INTERVAL_MS. The time of the last showing is stored under "last_ad_time" in the "ad_prefs"
 * preferences, and both loadAd and showAd read it again before comparing it with the current time.
 * The constructor starts the SDK and requests the first ad. showAd shows the cached ad once the
 * interval has passed and otherwise calls loadAd, which also requests an ad only after that
 * interval. The cached ad and the timestamp are static, so every instance shares them.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager {
    private static final String AD_UNIT_ID_INT = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static long lastShownTime = 0;
    /**
     * 300000 ms is five minutes.
     */
    private static final long AD_INTERVAL_MS = 300_000;
    private static InterstitialAd cachedAd = null;
    private final Activity activity;
    private SharedPreferences prefs;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadAd();
    }

    public void loadAd() {
       prefs = activity.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
       lastShownTime = prefs.getLong("last_ad_time", 0);
        // The stored default of 0 lets the first request through. For an ad shown at T and checked
        // at T+200000, the difference is 200000, which is less than 300000, so nothing is
        // requested.
        if (System.currentTimeMillis() - lastShownTime >= AD_INTERVAL_MS) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, AD_UNIT_ID_INT, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d("Tag", "reklam inst onAdFailedToLoad");
                    cachedAd = null;
                }
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    Log.d("Tag", "reklam inst onAdLoaded");
                    cachedAd = interstitialAd;
                }
            });
        }
    }

        public void showAd() {
            prefs = activity.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
            lastShownTime = prefs.getLong("last_ad_time", 0);
            long timeDifference = System.currentTimeMillis() - lastShownTime;
            if (cachedAd != null && timeDifference >= AD_INTERVAL_MS) {
                cachedAd.show(activity);
                // Recording the time right after show restarts the interval for both methods.
                prefs.edit().putLong("last_ad_time", System.currentTimeMillis()).apply();
                cachedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("Tag", "reklam inst onAdDismissedFullScreenContent");
                        // Only dismissal clears the cache; a failed show leaves cachedAd set for
                        // the next call.
                        cachedAd = null;
                        super.onAdDismissedFullScreenContent();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("Tag", "reklam inst onAdFailedToShowFullScreenContent");
                        super.onAdFailedToShowFullScreenContent(adError);
                    }
                });
            }else {
                // Within the interval this call requests nothing, so a new ad is fetched only by a
                // call made after the interval has passed.
                loadAd();
            }
        }
    }
