package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's FullScreenContentCallback (see MobileAds).
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
