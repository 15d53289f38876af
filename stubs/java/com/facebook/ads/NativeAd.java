/*
 * Stand-in for the ad SDK (an ad service, not rebuilt here): only the members that the app's
 * custom/ ad classes call. Every ad request answers "no fill" through the listener's onError.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        listener.onError(this, AdError.NO_FILL);
    }
}
