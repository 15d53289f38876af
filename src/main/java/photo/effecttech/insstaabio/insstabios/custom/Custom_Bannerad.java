/*
 * Creates a 50 dp high banner view for a fixed placement, adds it to the caller's container and
 * starts an asynchronous load. The listener only logs the outcome, so a failed load leaves the
 * empty banner view in the container.
 */
package photo.effecttech.insstaabio.insstabios.custom;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;

/**
 * Puts a banner into the given container and loads it.
 */
public class Custom_Bannerad {

    static final String BANNER_PLACEMENT_ID = "banner_placement";

    public void loadbannerad(Context context, NativeAdLayout container) {
        AdView adView = new AdView(context, BANNER_PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
        // The view is added before loading, so the container gains a child even when no ad fills;
        // each call adds another AdView and nothing here removes earlier ones.
        container.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("msg", "Banner ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.w("msg", "Banner ad loaded.");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.w("msg", "Banner ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.w("msg", "Banner ad impression logged!");
            }
        });
        // Returns at once; the result arrives later through the listener callbacks above.
        adView.loadAd();
    }
}
