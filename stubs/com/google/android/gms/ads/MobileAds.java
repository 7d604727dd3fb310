package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.function.Consumer;

/**
 * Stand-in for the Google Mobile Ads SDK (ads are not rebuilt): no ad server is asked. Every load
 * is answered on the main looper, with a test ad, or with the error code that a test has set.
 */
public class MobileAds {
    private static int loadErrorCode = -1;

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
            }));
        }
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    /**
     * For tests: later loads fail with this error code; a negative code lets them succeed again.
     */
    public static void setLoadErrorForTests(int errorCode) {
        loadErrorCode = errorCode;
    }

    /**
     * The stand-in's own helper for the load calls of this package and its sub-packages.
     */
    public static void deliver(Runnable loaded, Consumer<LoadAdError> failed) {
        int code = loadErrorCode;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code < 0) {
                loaded.run();
            } else {
                failed.accept(new LoadAdError(code, "Test ad load failed with code " + code));
            }
        });
    }
}
