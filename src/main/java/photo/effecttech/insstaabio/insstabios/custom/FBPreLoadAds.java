/*
 * Each call builds and loads one interstitial and forwards its events to the caller's listener in
 * a fixed order. On error the listener hears onAdsFailedToLoad with the SDK's error code, then
 * onAllEmpty, and only then does the intent start. On dismissal onAdsDismissed runs before the
 * start, so a listener can still act on the current screen. The listener is called with no null
 * check, so callers must pass one.
 */
package photo.effecttech.insstaabio.insstabios.custom;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows an interstitial before a screen opens. When the ad loads it is shown and the intent starts
 * once it is dismissed; when none loads the intent starts at once. Ad events go to the listener.
 */
public class FBPreLoadAds {

    static final String INTERSTITIAL_PLACEMENT_ID = "interstitial_placement";

    /**
     * onAllEmpty fires only right after onAdsFailedToLoad, and onAdsLoaded fires before show(), so
     * the ad is not yet visible when it runs.
     */
    public interface OnIntertistialAdsListner {
        void onAdsDismissed();

        void onAdsLoaded();

        void onAdsFailedToLoad(int errorCode);

        void onAllEmpty();

        void onAdClicked();

        void onLoggingImpression();
    }

    public void ShowIntertistialWithIntentAds(final Activity activity, final Intent intent, final OnIntertistialAdsListner listener) {
        // Declared final so the load callback can call show() on this same instance.
        final InterstitialAd interstitialAd = new InterstitialAd(activity, INTERSTITIAL_PLACEMENT_ID);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            // Display needs no action; navigation continues only on dismissal or error.
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.onAdsDismissed();
                activity.startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onAdsFailedToLoad(adError.getErrorCode());
                listener.onAllEmpty();
                // With no fill the user is not held back: the screen opens right away, after both
                // failure callbacks in that order.
                activity.startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.onAdsLoaded();
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.onAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                listener.onLoggingImpression();
            }
        });
        interstitialAd.loadAd();
    }
}
