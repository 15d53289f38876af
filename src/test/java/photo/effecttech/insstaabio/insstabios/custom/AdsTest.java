/*
 * Runs without a server and with no ad fill. The interstitial request fails, so the listener must
 * hear the failure with its code and then onAllEmpty, and the intent must start at once; the
 * list's text checks both which callbacks fired and their order. After setup the activity's banner
 * container must hold exactly one AdView.
 */
package photo.effecttech.insstaabio.insstabios.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.view.FindHashTagActivity;
import photo.effecttech.insstaabio.insstabios.view.SubmitBioActivity;

/** With no ad filled, navigation still opens its screen; the banner slot holds a banner. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void unfilledInterstitialStartsTheScreenAtOnceAndTellsTheListener() {
        FindHashTagActivity activity = Robolectric.buildActivity(FindHashTagActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        Intent intent = new Intent(activity, SubmitBioActivity.class);
        // Each callback appends a word to the list, so the list's text at the end shows both which
        // callbacks ran and in what order.
        new FBPreLoadAds().ShowIntertistialWithIntentAds(activity, intent, new FBPreLoadAds.OnIntertistialAdsListner() {
            public void onAdsDismissed() { heard.add("dismissed"); }
            public void onAdsLoaded() { heard.add("loaded"); }
            public void onAdsFailedToLoad(int errorCode) { heard.add("failed " + errorCode); }
            public void onAllEmpty() { heard.add("empty"); }
            public void onAdClicked() { heard.add("clicked"); }
            public void onLoggingImpression() { heard.add("impression"); }
        });
        // Read straight after the call with no looper idling, so the failure callback and the
        // start must already have run by then.
        assertEquals(SubmitBioActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[failed 1001, empty]", heard.toString());

        ViewGroup banner = activity.findViewById(R.id.banner_container);
        // One child means exactly one banner was added to the slot during setup.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
