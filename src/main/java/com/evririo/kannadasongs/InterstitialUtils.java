/*
 * Keeps one interstitial ad for the whole app: init loads it and showInterstitialAd presents it.
 * init must run first. Until then, or while no ad has finished loading, showInterstitialAd calls
 * the given listener at once and shows nothing. When an ad does show, its show time is written
 * through PreferencesUtil and the listener is held until the dismiss callback. That callback
 * starts loading the next ad and then hands control back to the caller.
 */
package com.evririo.kannadasongs;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * One Facebook interstitial for the whole app. Showing it stores the time through PreferencesUtil,
 * and the caller's listener runs once the ad is closed, or at once when no ad is loaded.
 */
public class InterstitialUtils {
    // Milliseconds that must pass after an interstitial before the next one is offered.
    public static final long TIME_INTERVAL = 60 * 1000;
    private static InterstitialUtils sharedInstance;
    private Context context;
    private InterstitialAd interstitialAd;
    private AdCloseListener adCloseListener;

    /**
     * Creates the instance on the first call and returns the same one afterwards; no ad exists
     * until init is called on it.
     */
    public static InterstitialUtils getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new InterstitialUtils();
        }
        return sharedInstance;
    }

    public void init(Activity activity) {
        // Only the application context is kept, for the timestamp that showInterstitialAd writes.
        context = activity.getApplicationContext();
        // Like the banner, the placement id is read from the "mysession" preferences.
        String placementId = activity.getSharedPreferences("mysession", Context.MODE_PRIVATE).getString("facebookinterstitial", "");
        interstitialAd = new InterstitialAd(activity, placementId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Loading again here lets the next showInterstitialAd find a loaded ad; the
                // caller's listener runs after this reload has been started.
                interstitialAd.loadAd();
                adCloseListener.onAdClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    public void showInterstitialAd(AdCloseListener listener) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            adCloseListener = listener;
            interstitialAd.show();
            // Stored only when an ad really shows, so a click with no loaded ad leaves the
            // previous time in place.
            PreferencesUtil.setCurrentTimeStamp(context, System.currentTimeMillis());
        } else {
            listener.onAdClosed();
        }
    }

    public interface AdCloseListener {
        void onAdClosed();
    }
}
