package com.google.android.gms.ads.nativead;

/**
 * Stand-in for the Mobile Ads SDK's NativeAd (see com.google.android.gms.ads.MobileAds): a headline.
 */
public class NativeAd {
    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
