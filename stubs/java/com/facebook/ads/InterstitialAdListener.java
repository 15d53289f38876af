/*
 * Stand-in for the ad SDK (an ad service, not rebuilt here): only the members that the app's
 * custom/ ad classes call. Every ad request answers "no fill" through the listener's onError.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
