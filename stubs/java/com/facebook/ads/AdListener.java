/*
 * Stand-in for the ad SDK (an ad service, not rebuilt here): only the members that the app's
 * custom/ ad classes call. Every ad request answers "no fill" through the listener's onError.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
