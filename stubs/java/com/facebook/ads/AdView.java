/*
 * Stand-in for the ad SDK (an ad service, not rebuilt here): only the members that the app's
 * custom/ ad classes call. Every ad request answers "no fill" through the listener's onError.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: an empty view, since no banner ever fills. */
public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        listener.onError(this, AdError.NO_FILL);
    }
}
