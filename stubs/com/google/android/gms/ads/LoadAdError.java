package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's LoadAdError (see MobileAds).
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
