/*
 * Requests a native ad for a fixed placement and uses the load result only to switch the given
 * container: hidden on error, shown on success. No ad content is bound into the container here,
 * and clicks and impressions are only logged.
 */
package photo.effecttech.insstaabio.insstabios.custom;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

/**
 * Loads a native ad for the given container; the container is hidden when none loads.
 */
public class Custom_nativeads {

    static final String NATIVE_PLACEMENT_ID = "native_placement";

    /**
     * container is final because the anonymous listener captures it.
     */
    public void loadnative(Activity activity, final NativeAdLayout container) {
        NativeAd nativeAd = new NativeAd(activity, NATIVE_PLACEMENT_ID);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("msg", "Native ad failed to load: " + adError.getErrorMessage());
                // GONE rather than INVISIBLE, so the empty slot also gives up its layout space.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.w("msg", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.w("msg", "Native ad impression logged!");
            }
        });
        nativeAd.loadAd();
    }
}
